/*
 * Binds the dialog and presenter classes to their contract interfaces, so each can be injected
 * wherever its interface is requested.
 */
package com.valrorel.n_health.custom.dialog.privacypolicy

import dagger.Binds
import dagger.Module

@Module
abstract class PrivacyPolicyModule {

    @Binds
    abstract fun bindPrivacyPolicyDialog(privacyPolicyDialog: PrivacyPolicyDialog): PrivacyPolicyContract.Dialog

    @Binds
    abstract fun bindPrivacyPolicyPresenter(privacyPolicyPresenter: PrivacyPolicyPresenter): PrivacyPolicyContract.Presenter
}

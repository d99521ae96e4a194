/*
 * Declares the fragment subcomponents that sit under MainActivity's subcomponent, because
 * ActivityModule lists this module only for MainActivity. These fragments can use MainActivity's
 * and AppointmentMainModule's bindings plus the application singletons. They are not registered
 * for any other activity.
 */
package com.valrorel.n_health.di.module

import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyModule
import com.valrorel.n_health.ui.appointment.AppointmentMain
import com.valrorel.n_health.ui.catalog.CatalogFragment
import com.valrorel.n_health.ui.catalog.description.CatalogDescriptionFragment
import com.valrorel.n_health.ui.ecomproduct.PackageFragment
import com.valrorel.n_health.ui.ecomproduct.cart.CartFragment
import com.valrorel.n_health.ui.ecomproduct.detailproduct.DetailProductFragment
import com.valrorel.n_health.ui.labresult.LabResultMenuFragment
import com.valrorel.n_health.ui.labresult.LabResultMenuModule
import com.valrorel.n_health.ui.main.HolderFragment
import com.valrorel.n_health.ui.main.MenuFragment
import com.valrorel.n_health.ui.main.MenuModule
import com.valrorel.n_health.ui.setting.SettingFragment
import com.valrorel.n_health.ui.setting.SettingModule
import com.valrorel.n_health.ui.setting.password.PasswordFragment
import com.valrorel.n_health.ui.setting.password.PasswordModule
import com.valrorel.n_health.ui.webview.WebViewCartFragment
import com.valrorel.n_health.ui.webview.WebViewFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class MainFragmentModule {

    /**
     * A module listed in an entry, such as MenuModule here, is installed only in that fragment's
     * own subcomponent.
     */
    @ContributesAndroidInjector(modules = [MenuModule::class])
    abstract fun bindMenuFragment(): MenuFragment

    /**
     * Entries without modules get only the bindings inherited from MainActivity's subcomponent and
     * from AppComponent.
     */
    @ContributesAndroidInjector
    abstract fun bindFragmentHolder(): HolderFragment

    @ContributesAndroidInjector(modules = [SettingModule::class])
    abstract fun bindSettingFragment(): SettingFragment

    @ContributesAndroidInjector(modules = [PasswordModule::class])
    abstract fun bindPasswordFragment(): PasswordFragment

    /**
     * This dialog is registered here rather than in DialogFragmentModule. Unlike those dialogs, it
     * can draw on MainActivity-level bindings as well as its own PrivacyPolicyModule.
     */
    @ContributesAndroidInjector(modules = [PrivacyPolicyModule::class])
    abstract fun bindPrivacyPolicyDialog(): PrivacyPolicyDialog

    @ContributesAndroidInjector
    abstract fun bindMainProductFragmant(): PackageFragment

    @ContributesAndroidInjector
    abstract fun bindDetailProductFragmant(): DetailProductFragment

    @ContributesAndroidInjector
    abstract fun bindCartFragment(): CartFragment

    /**
     * AppointmentMain needs no module here, because AppointmentMainModule is already installed one
     * level up in MainActivity's subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun bindAppointmentMain(): AppointmentMain

    @ContributesAndroidInjector(modules = [LabResultMenuModule::class])
    abstract fun bindLabResultMenuFragment(): LabResultMenuFragment

    @ContributesAndroidInjector
    abstract fun bindWebViewFragment(): WebViewFragment

    @ContributesAndroidInjector
    abstract fun bindWebViewCartFragment(): WebViewCartFragment

    @ContributesAndroidInjector
    abstract fun bindCatalogDescriptionFragment(): CatalogDescriptionFragment

    @ContributesAndroidInjector
    abstract fun bindCatalogFragment(): CatalogFragment

}

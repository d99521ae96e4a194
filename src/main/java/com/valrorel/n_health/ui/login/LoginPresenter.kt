/*
 * Drives the login: it asks the view for credentials, shows progress, sends the request through
 * the repository and reacts to the result. stop and clear both hide the dialog. stop then disposes
 * the repository's subscriptions, while clear only drops them.
 */
package com.valrorel.n_health.ui.login

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.MemberModel
import javax.inject.Inject

class LoginPresenter @Inject constructor(
        private val view: LoginContract.View,
        private val repository: Repository
): LoginContract.Presenter {

    override fun start() {}

    override fun stop() {
        view.dismissProgressDialog()
        repository.close()
    }

    override fun clear() {
        view.dismissProgressDialog()
        repository.clear()
    }

    override fun requestLoginService() {

        // The progress dialog appears only inside the callback, that is, only after the view's
        // checks have passed.
        view.getLoginData { email, password ->
            view.showProgressDialog()
            repository.sendLoginToServer(email, password, callServiceLoginCallback)
        }
    }

    private val callServiceLoginCallback = object: Repository.ResponseLoginCallBack {
        override fun onSuccessful(data: MemberModel) {
            view.goToMainMenu()
        }

        // On failure the server's or the exception's message is shown, and then onCompleted hides
        // the progress dialog.
        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage)
            onCompleted()
        }

        override fun onCompleted() {
            view.dismissProgressDialog()
        }
    }
}

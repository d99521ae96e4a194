/*
 * Connects the forgot-password view to its repository. It pulls a validated email from the view,
 * shows a progress dialog and sends the request, then reports the server's answer through the
 * callback object.
 */
package com.valrorel.n_health.ui.forgotpassword

import com.valrorel.n_health.R
import com.valrorel.n_health.api.BaseResponse

import javax.inject.Inject

class ForgotpassPresenter @Inject constructor(private val view: ForgotpassContract.View ,
                                              private val repository: Repository) : ForgotpassContract.Presenter {


    override fun start() {
    }

    override fun stop() {
        repository.close()
    }

    override fun clear() {
        repository.clear()
    }

    //check and hit api
    override fun requestForgotPasswordService() {
        view.getForgotPasswordData {
            // Reached only when the view passed the email to the callback, so invalid input shows
            // no dialog.
            view.showProgressDialog()
            repository.sendForgotPasswordToServer(it, callbackForgotPasswordFromServer)
        }
    }


    //get callback from server
    private val callbackForgotPasswordFromServer = object: Repository.ForgotPasswordToServerCallBack {
        override fun onSuccessful(data: BaseResponse) {
            view.showToastMessage(R.string.forgot_reset_password_success)
        }
        override fun onFailed(baseResponse: BaseResponse) {
            view.showToastMessage(baseResponse.errMessage)
            // Dismisses the dialog after the error message is shown.
            onCompleted()
        }
        override fun onCompleted() {
            view.dismissProgressDialog()
        }
    }

}

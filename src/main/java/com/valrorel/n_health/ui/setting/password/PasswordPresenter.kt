/*
 * Drives a password change. It pulls a validated password from the view and passes it to the
 * repository. It turns the repository's callbacks into toasts, dismissal of the progress dialog
 * and navigation back. stop and clear forward to the repository.
 */
package com.valrorel.n_health.ui.setting.password

import com.valrorel.n_health.R
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.MemberModel
import javax.inject.Inject

class PasswordPresenter @Inject constructor(
    private val view: PasswordContract.View,
    private val repository: Repository
) : PasswordContract.Presenter {

    /**
     * Shared by every request. Success shows a confirmation and then leaves the screen, while
     * failure shows the server's or the exception's message.
     */
    private val sendChangePasswordFromServerCallback =
        object : Repository.ChangePasswordCallBackFromServer {
            override fun onCompleted() {
                view.dismissProgressDialog()
            }

            override fun onFailed(baseResponse: BaseResponse) {
                view.showToastMessage(baseResponse.errMessage)
            }

            override fun onSuccessful(data: MemberModel) {
                view.showToastMessage(R.string.password_change_password_success)
                view.navigateToBack()
            }

        }

    override fun start() {
    }

    override fun stop() {
        repository.close()
    }

    override fun clear() {
        repository.clear()
    }

    override fun requestServiceChangePassword() {
        view.getPassword { password ->
            repository.sendChangePasswordToServer(password, sendChangePasswordFromServerCallback)
        }
    }


}

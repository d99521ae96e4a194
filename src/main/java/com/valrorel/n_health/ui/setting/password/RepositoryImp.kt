/*
 * Sends the password change over the account API and relays the result to the caller's callback.
 * The request runs on an IO thread and results arrive on the main thread. Each subscription is
 * kept in a shared CompositeDisposable so that close or clear can stop it.
 */
package com.valrorel.n_health.ui.setting.password

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.ResponseMemberModel
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RepositoryImp @Inject constructor(
    private val sharedPrefUtils: SharedPrefUtils,
    private val accountServiceAPI: AccountServiceAPI,
    private val hawkPrefUtis: HawkPerfUtils
) : BaseRepositoryImp(sharedPrefUtils, hawkPrefUtis), Repository {

    /**
     * Created on first use. After close disposes it, any subscription added later is disposed at
     * once, while clear leaves it reusable.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun sendChangePasswordToServer(
        password: String,
        callback: Repository.ChangePasswordCallBackFromServer
    ) {
        // When no user is stored, the member id falls back to a blank string and the request is
        // still sent.
        accountServiceAPI.AccountChangePassword(
            ChangePasswordSenderModel(
                (hawkPrefUtis.getUser()?.memberId ?: "").toString(),
                password
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(subscribeChangePasswordToServer(callback))
    }

    private fun subscribeChangePasswordToServer(callback: Repository.ChangePasswordCallBackFromServer): Observer<ResponseMemberModel> {
        return object : Observer<ResponseMemberModel> {
            override fun onComplete() {
                callback.onCompleted()
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            /**
             * A successful response with no member triggers no callback here. Otherwise
             * onSuccessful runs before the returned member replaces the stored user.
             */
            override fun onNext(t: ResponseMemberModel) {
                if (t.isSuccess) {
                    t.member?.let {
                        callback.onSuccessful(it)
                        hawkPrefUtis.saveUser(it)
                    }
                } else {
                    callback.onFailed(t)
                }
            }

            /**
             * Transport errors are wrapped in a fresh BaseResponse that carries only the exception
             * message, and onComplete does not follow an error.
             */
            override fun onError(e: Throwable) {
                callback.onFailed(BaseResponse().apply { errMessage = e.message })
            }

        }
    }

    override fun close() {
        compositeDisposable.dispose()
    }

    override fun clear() {
        compositeDisposable.clear()
    }

}

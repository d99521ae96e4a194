/*
 * Sends login credentials to the account service as an RxJava Single. The request runs on the io
 * scheduler and the result arrives on the Android main thread. A returned member is stored and
 * then passed to the callback. Each subscription goes into one shared CompositeDisposable, which
 * clear empties and close disposes.
 */
package com.valrorel.n_health.ui.login

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.ResponseMemberModel
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RepositoryImp @Inject constructor(
    private val accountServiceAPI: AccountServiceAPI,
    private val sharedPrefUtils: SharedPrefUtils,
    private val hawkPreUtils: HawkPerfUtils
): BaseRepositoryImp(
    sharedPrefUtils,
    hawkPreUtils
), Repository {

    /**
     * Created on first use. Once it has been disposed, RxJava disposes any Disposable added to it
     * straight away, so a login started after close is cancelled as it subscribes.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun sendLoginToServer(
        email: String,
        password: String,
        callback: Repository.ResponseLoginCallBack
    ) {

        // subscribeOn sets where the request runs no matter where it sits in the chain, and
        // observeOn moves onSuccess and onError to the main thread.
        accountServiceAPI.AccountSignin(email, password)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(subscribeLoginToServer(callback))
    }

    private fun subscribeLoginToServer(callback: Repository.ResponseLoginCallBack): SingleObserver<ResponseMemberModel> {
        return object: SingleObserver<ResponseMemberModel> {

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onSuccess(t: ResponseMemberModel) {
                // Success needs both isSuccess and a non-null member. For example, isSuccess true
                // with a null member goes to onFailed with the response's errMessage. The member
                // is saved through hawkPreUtils before onSuccessful is called.
                if (t.isSuccess && t.member != null) {
                    t.member?.let {
                        hawkPreUtils.saveUser(it)
                        callback.onSuccessful(it)
                    }
                } else {
                    callback.onFailed(
                        BaseResponse().apply {
                            errMessage = t.errMessage
                        }
                    )
                }
            }

            /**
             * Network or parsing errors become a BaseResponse whose errMessage is the exception
             * message, which may be null.
             */
            override fun onError(e: Throwable) {
                callback.onFailed(
                    BaseResponse().apply {
                        errMessage = e.message
                    }
                )
            }
        }
    }

    /**
     * dispose cancels the current subscriptions and makes the container unusable for later ones.
     */
    override fun close() {
        compositeDisposable.dispose()
    }

    /**
     * clear cancels the current subscriptions but keeps the container usable, so later logins
     * still work.
     */
    override fun clear() {
        compositeDisposable.clear()
    }
}

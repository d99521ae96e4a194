/*
 * Sends a forgot-password email request through the account API and reports the result to a
 * callback supplied by the caller. The request runs on the io scheduler, and results arrive on the
 * Android main thread. Each subscription's Disposable is added to one shared CompositeDisposable.
 * clear() cancels pending requests and keeps the container usable. close() disposes the container,
 * and RxJava then disposes anything added to it later straight away.
 */
package com.valrorel.n_health.ui.forgotpassword

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.BaseResponse
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RepositoryImp @Inject constructor(private val accountServiceAPI: AccountServiceAPI) : Repository {

    private val compositeDisposable by lazy { CompositeDisposable() }

    // <editor-fold defaultstate="collapsed" desc="send email forgot password to server">
    override fun sendForgotPasswordToServer(
        email: String,
        callback: Repository.ForgotPasswordToServerCallBack
    ) {

        // subscribeOn moves the upstream API call to io wherever it sits in the chain, while
        // observeOn sends the observer callbacks below it to the main thread.
        accountServiceAPI.AccountForgotPassword(email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(subscribeForgotPasswordToServer(callback))
    }

    private fun subscribeForgotPasswordToServer(callBack: Repository.ForgotPasswordToServerCallBack): Observer<BaseResponse> {
        return object : Observer<BaseResponse> {

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            /**
             * The server reply decides success: a response whose isSuccess flag is false goes to
             * onFailed even though the call itself succeeded.
             */
            override fun onNext(response: BaseResponse) {
                if (response.isSuccess) callBack.onSuccessful(response)
                else callBack.onFailed(response)
            }

            /**
             * Exceptions such as network errors become a fresh BaseResponse carrying only the
             * message, so callers handle every failure through onFailed; under the Rx contract
             * onCompleted is not called after this.
             */
            override fun onError(e: Throwable) {
                val response = BaseResponse()
                response.errMessage = e.message
                callBack.onFailed(response)
            }

            override fun onComplete() {
                callBack.onCompleted()
            }
        }
    }
    // </editor-fold>

    override fun close() = compositeDisposable.dispose()

    override fun clear() = compositeDisposable.clear()
}

/*
 * Sends the OTP request for a number and turns the reply into one view callback. getOTP shows
 * progress, runs the call on the io scheduler and handles the result on the main thread. There,
 * progress is hidden before any success or failure call. Each subscription is kept in
 * compositeDisposable so that clear can drop it.
 */
package com.valrorel.n_health.ui.appointment_new.register

import android.content.Context
import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RegisterAppointmentPresenter(val context: Context, val view: RegisterAppointmentContract.View)
    : RegisterAppointmentContract.Presenter {

    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
    private var compositeDisposable = CompositeDisposable()

    override fun getOTP(email: String) {
        view.showProgress(true)
        val disposable = service.getOTP(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.showProgress(false)
                // A reply counts as a success only when isSuccess is true and errCode is not -98.
                // When isSuccess is false, the failure call without a message is used.
                if (response.isSuccess) {
                    // errCode -98 carries a message to show to the user
                    if (response.errCode == -98){
                        view.sendOtpFailure(response.errMessage)
                    }else{
                        view.sendOtpSuccess(response.refOTP)
                    }
                } else {
                    view.sendOtpFailure()

                }

            }, { error ->
                view.showProgress(false)
                view.sendOtpFailure()
                error.stackTrace
            })
        // It is added after subscribe returns, so a later clear still disposes of it.
        compositeDisposable.add(disposable)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

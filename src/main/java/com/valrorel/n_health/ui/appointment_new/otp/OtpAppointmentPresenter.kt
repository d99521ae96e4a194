/*
 * Runs the OTP requests for the fragment: each call shows progress, runs the service request on
 * the IO scheduler and reports back on the main thread through the view. Every subscription is
 * kept in one CompositeDisposable, which clear empties when the view goes away.
 */
package com.valrorel.n_health.ui.appointment_new.otp

import android.content.Context

import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OtpAppointmentPresenter (val context: Context, val view: OtpAppointmentContract.View): OtpAppointmentContract.Presenter {

    /**
     * One service instance per presenter, shared by both requests.
     */
    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
    private var compositeDisposable : CompositeDisposable = CompositeDisposable()

    override fun verifyOTP(email: String, otp: String,refotp:String) {
        view.showProgress(true)
        val disposable = service.verifyOTP(email, otp,refotp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ responses ->
                view.showProgress(false)
                // A reply with isSuccess false counts as a wrong code; transport and parse errors
                // reach the error branch instead.
                if(responses.isSuccess) view.verifySuccess()
                else view.verifyFailure()


            }, {
                view.showProgress(false)
                // Any error in the request is reported as connectApiError, which clears the code
                // and shows a generic alert.
                view.connectApiError()
                it.stackTrace
            })
        compositeDisposable.add(disposable)
    }

    override fun getOTP(email: String) {
        view.showProgress(true)
        val disposable = service.getOTP(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                view.showProgress(false)
                if(data.isSuccess) {
                    // A reply can report success yet carry errCode -98; then its errMessage is
                    // shown and no new reference is taken.
                    if(data.errCode == -98)
                        view.sendOtpFailure(data.errMessage)
                    else view.sendOtpSuccess(data.refOTP)
                }
                else view.sendOtpFailure()


            }, {
                view.showProgress(false)
                // Errors reach the same generic failure as a reply with isSuccess false.
                view.sendOtpFailure()
                it.stackTrace
            })
        compositeDisposable.add(disposable)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        // clear, unlike dispose, leaves the container able to take later requests.
        compositeDisposable.clear()
    }
}

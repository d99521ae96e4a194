/*
 * Cancels an appointment through the remote appointment service and reports the outcome to the
 * dialog's view. The request runs on an IO thread and its result arrives on the main thread, where
 * the progress indicator is turned off before either the success or the failure callback runs. The
 * one-time code and its reference are read from shared Constants at call time rather than passed
 * in.
 */
package com.valrorel.n_health.ui.appointment_new.history.detail

import android.content.Context

import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import com.valrorel.n_health.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DetailHistoryAppointmentDialogPresenter(
    val context : Context,
    val view : DetailHistoryAppointmentDialogContract.View
    ): DetailHistoryAppointmentDialogContract.Presenter {

    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)

    private var compositeDisposable = CompositeDisposable()

    override fun cancelAppointment(id: String) {
        view.showProgress(true)
        val disposable =
            service.cancelAppointment(
                id,
                Constants.appointment_otp,
                Constants.appointment_refotp
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showProgress(false)
                    // Success needs both an HTTP success status and the body's own isSuccess flag;
                    // a false flag, an error status and a thrown error all end in
                    // responseCancelFail.
                    if(response.isSuccessful){
                        val responses = response.body()!!
                        if(responses.isSuccess){
                            view.responseCancelSuccess()
                        }else{
                            view.responseCancelFail()
                        }

                    } else {
                        view.responseCancelFail()
                    }

                },
                    { e ->
                        view.showProgress(false)
                        view.responseCancelFail()
                        e.stackTrace
                    })
        compositeDisposable.add(disposable)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

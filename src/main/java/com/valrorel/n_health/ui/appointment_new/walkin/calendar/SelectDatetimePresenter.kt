/*
 * Asks the appointment service whether a hospital still has room on a given date and reports the
 * verdict to the view. The request runs on the io scheduler and its result is delivered on the
 * main thread, so every view call happens on the UI thread. The progress indicator is switched on
 * before the call and off on each outcome.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.calendar

import android.content.Context
import com.valrorel.n_health.R
import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import com.valrorel.n_health.service.model.appointment.ResponseCheckMaxSlot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SelectDatetimePresenter(val context: Context, val view: SelectDatetimeContract.View) : SelectDatetimeContract.Presenter {

    private var service = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
    private var compositeDisposable = CompositeDisposable()

    override fun checkMaxSlot(appointment_Date: String, hospitalId: String) {
        view?.showProgress(true)
        // Adding the subscription to the composite lets clear() cancel it, and clear() leaves the
        // composite usable, so later checks can still be added.
        compositeDisposable.add(
            service.checkMaxSlot(appointment_Date, hospitalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.showProgress(false)
                    // An HTTP-level failure gets the generic alert text. A successful reply can
                    // still refuse the slot through isSuccess, and then its own errMessage is
                    // shown.
                    if(response.isSuccessful){
                        if(response.body()!!.isSuccess){
                            view?.responseSuccess()
                        }else{
                            view?.responseFailure(response.body()!!.errMessage)
                        }
                    }else{
                        view?.responseFailure(context.getString(R.string.alert_app_failure))
                    }
                }, { t ->
                    view?.showProgress(false)
                    view?.responseFailure(context.getString(R.string.alert_app_failure))
                    t.stackTrace
                })
        )
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

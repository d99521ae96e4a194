/*
 * Fetches hospitals for a government value and passes the result to the walk-in view. The call
 * runs on the io scheduler, and the result is handled on the main thread. There, progress is
 * hidden before either callback. Subscriptions go into compositeDisposable, which clear empties
 * when the view goes.
 */
package com.valrorel.n_health.ui.appointment_new.walkin

import android.content.Context
import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WakinPresenter(val context: Context, val view: WakinContract.View):
    WakinContract.Presenter {

    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
    private var compositeDisposable = CompositeDisposable()

    override fun getHospital(government: String) {
        view.showProgress(true)
        val disposable = service.getHospital(government)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.showProgress(false)
                if (response.isSuccess) {
                    // The response's hospital collection is copied into a new mutable list before
                    // the view gets it.
                    view.responseHospitalSuccess(response.hospital.toMutableList())
                } else {
                    view.responseHospitalFailure()
                }
            }, { error ->
                view.showProgress(false)
                view.responseHospitalFailure()
                error.stackTrace
            })
        compositeDisposable.add(disposable)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

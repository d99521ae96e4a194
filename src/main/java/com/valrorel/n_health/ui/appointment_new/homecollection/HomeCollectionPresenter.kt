/*
 * Loads the hospitals for a government id from the remote appointment service and hands them to
 * the home collection view. The request runs on an IO thread and the result is handled on the main
 * thread, where progress is hidden first. Each subscription is kept so that clear can drop it when
 * the screen goes.
 */
package com.valrorel.n_health.ui.appointment_new.homecollection

import android.content.Context

import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeCollectionPresenter(
    val context : Context,
    val view : HomeCollectionContract.View
    ): HomeCollectionContract.Presenter {
    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)

    private var compositeDisposable = CompositeDisposable()

    override fun getHospital(government: String) {
        view.showProgress(true)
        val disposable =
            service.getHospital(government)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.showProgress(false)
                    // The response is read directly for isSuccess and hospital, with no HTTP
                    // status check; a false flag and a thrown error both reach
                    // responseHospitalFailure.
                    if (response.isSuccess) {
                        view.responseHospitalSuccess(response.hospital)
                    } else {
                        view.responseHospitalFailure()
                    }
                },
                    { e ->
                        view.showProgress(false)
                        view.responseHospitalFailure()
                        e.stackTrace
                    })
        compositeDisposable.add(disposable)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

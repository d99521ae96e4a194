/*
 * Loads the government list for MenuGovernmentContract.View through ServiceAppointmentAPI with
 * RxJava. The request runs on the io scheduler and results are delivered on the main thread. Each
 * subscription goes into one CompositeDisposable, so clear can drop any requests still pending.
 */
package com.valrorel.n_health.ui.appointment_new.government

import android.content.Context

import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MenuGovernmentPresenter(val context: Context, val view: MenuGovernmentContract.View) :
    MenuGovernmentContract.Presenter {

    private var service = ServiceAppointment.create(ServiceAppointmentAPI::class.java)

    private var compositeDisposable = CompositeDisposable()


    override fun getMenuGovernment() {
        view.showProgress(true)
        val disposable = service.getGovernment()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showProgress(false)
                // Progress is hidden before either branch, so the spinner goes away on success, on
                // an unsuccessful response and on an error alike.
                if (it.isSuccess) {
                    view.responseGovernment(it.government)
                } else {
                    view.responseFailure()
                }
            }, {
                view.showProgress(false)
                view.responseFailure()
                it.stackTrace
            })
        compositeDisposable.add(disposable)

    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

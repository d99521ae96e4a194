/*
 * Fetches appointment history for a filter on an IO thread and delivers progress, the list or a
 * failure to the view on the main thread. Each request is kept in a CompositeDisposable, so clear
 * drops all pending ones. Because clear, unlike dispose, still accepts new subscriptions, the
 * presenter stays usable afterward.
 */
package com.valrorel.n_health.ui.appointment_new.history

import android.content.Context
import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import com.valrorel.n_health.service.model.appointment.HistoryAppointmentModel
import com.valrorel.n_health.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

class HistoryAppointmentPresenter(
    val context: Context,
    val view: HistoryAppointmentContract.View
) : HistoryAppointmentContract.Presenter{

    /**
     * Built once per presenter and reused by every getHistory call.
     */
    private var service: ServiceAppointmentAPI = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getHistory(filter: String) {
            view.showProgress(true)
            // The OTP and reference values come from Constants rather than from the caller, so
            // only the filter changes between calls.
            val disposable = service.getHistory(
                filter,
                Constants.appointment_otp,
                Constants.appointment_refotp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                            response: Response<HistoryAppointmentModel> ->
                        view.showProgress(false)
                        // An HTTP error status reports failure. A successful body whose isSuccess
                        // is false calls neither view method, so the list stays as it was.
                        if (response.isSuccessful) {
                            val model = response.body()!!
                            if (model.isSuccess) {
                                view.responseHistorySuccess(model.historyList)
                            }
                        } else {
                            view.responseHistoryFail()
                        }
                    },
                    { e: Throwable ->
                        view.showProgress(false)
                        // Network and parsing errors arrive here; progress is hidden first, then
                        // failure is reported.
                        view.responseHistoryFail()
                        e.stackTrace
                    })
            compositeDisposable.add(disposable)

    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        compositeDisposable.clear()
    }
}

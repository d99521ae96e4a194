/*
 * Sends an appointment to the service through an RxJava Single and reports the result to a
 * Repository callback on the Android main thread. callServiceSendAppointment runs the request on
 * the IO scheduler and subscribes an observer built by subscribeSendAppointment. That observer
 * registers its Disposable in a shared CompositeDisposable and turns both transport errors and
 * unsuccessful responses into onFailed. clear() and close() act on that same container, so they
 * can end a request still in flight.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm

import com.valrorel.n_health.api.AppointmentServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RepositoryImp @Inject constructor(
    sharedPrefUtils: SharedPrefUtils,
    private val serviceAPI: AppointmentServiceAPI,
    hawkPrefUtils: HawkPerfUtils
) : BaseRepositoryImp(sharedPrefUtils, hawkPrefUtils), Repository {

    /**
     * Created on first use. Each subscription adds its Disposable here on subscribe, so clear() or
     * close() can cancel it.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun getMemberInfo(callback: Repository.LoadMemberInfo) {
        callback.onLoadedMemberInfo("-", "")
    }

    override fun callServiceSendAppointment(
        appointmentId: String,
        callback: Repository.ResponseSendAppointment
    ) {
        serviceAPI.sendAppointment(appointmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscribeSendAppointment(callback))
    }

    private fun subscribeSendAppointment(callback: Repository.ResponseSendAppointment) =
        object : SingleObserver<BaseResponse> {
            override fun onError(e: Throwable) {
                // The exception message may be null, in which case errMessage is null as well.
                callback.onFailed(BaseResponse().apply { errMessage = e.message })
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            override fun onSuccess(response: BaseResponse) {
                if (response.isSuccess) {
                    callback.onSuccessful(response)
                } else {
                    // Only the error message is copied into a fresh response before it is passed
                    // to onFailed.
                    callback.onFailed(BaseResponse().apply { errMessage = response.errMessage })
                }
            }
        }

    override fun clear() {
        compositeDisposable.clear()
    }

    /**
     * Unlike clear(), dispose leaves the container permanently disposed. Any request started
     * afterwards is disposed as soon as it subscribes, and its callback is never called.
     */
    override fun close() {
        compositeDisposable.dispose()
    }
}

/*
 * Supplies seven hourly appointment slots, from 08.00 to 16.00 with no 12.00 - 13.00 slot, and
 * checks their availability on the server. The server call sends the seven strings d1 to d7, runs
 * on an io thread and reports on the Android main thread. Each subscription goes into one
 * CompositeDisposable, so clear drops pending requests and close ends them all. Replies are mapped
 * back to slots by the same fixed order and labels.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

import com.valrorel.n_health.api.AppointmentServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.RegisterAppointmentResponseTimeSlotModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RepositoryImp @Inject constructor(private val appointmentServiceAPI: AppointmentServiceAPI) : Repository {

    private val compositeDisposable : CompositeDisposable by lazy{
        CompositeDisposable()
    }

    /**
     * Built once on first use and shared by both getters, so a change a caller makes to an item's
     * var flags is seen by every later caller.
     */
    private val mAppointmentTime: List<MakeAppointmentTimeModel> by lazy {
        createAppointmentTime()
    }

    /**
     * Every slot starts neither selectable nor enabled. The order here must match the d1 to d7
     * order used by the presenter and by convertTimeSlotResponseModel.
     */
    private fun createAppointmentTime() : MutableList<MakeAppointmentTimeModel> {
        var mData:MutableList<MakeAppointmentTimeModel> = ArrayList()
        mData.add(MakeAppointmentTimeModel("08.00 - 09.00",false,false))
        mData.add(MakeAppointmentTimeModel("09.00 - 10.00",false,false))
        mData.add(MakeAppointmentTimeModel("10.00 - 11.00",false,false))
        mData.add(MakeAppointmentTimeModel("11.00 - 12.00",false,false))
        mData.add(MakeAppointmentTimeModel("13.00 - 14.00",false,false))
        mData.add(MakeAppointmentTimeModel("14.00 - 15.00",false,false))
        mData.add(MakeAppointmentTimeModel("15.00 - 16.00",false,false))

        return mData
    }


    override fun getAllTimeSlot(): List<MakeAppointmentTimeModel> {
        return mAppointmentTime
    }

    override fun getAppointmentTimeList(callBack: Repository.AppointmentTimeCallBack<MakeAppointmentTimeModel>) {
        callBack.onLoadAppointmentTime(mAppointmentTime)
    }


    override fun getTimeSlotAppointmentFromServer(data: AppointmentTimeSlotSenderModel, callback: Repository.ResponseTimeSlotAppointmentFromServer) {
        // subscribeOn moves the subscription and network work to the io scheduler wherever it sits
        // in the chain. observeOn makes onNext, onError and onComplete run on the main thread,
        // where the callback updates views.
        appointmentServiceAPI.checkDateSlot(data.d1,data.d2,data.d3,data.d4,data.d5,data.d6,data.d7)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subcribeRegisterAppointmentTimeSlotFromServer(callback))
    }


    // Only a slot value of 2 marks the slot as not enabled
    private fun convertTimeSlotValue(value: Int) : Boolean {
        // For example, a server value of 2 in d5 disables the 13.00 - 14.00 slot, while 0, 1 or
        // any other number leaves it enabled.
        return when(value) {
            0 -> true
            1 -> true
            2 -> false
            else -> true
        }
    }

    /**
     * Builds new items instead of reusing the shared list, so a server result never changes what
     * getAllTimeSlot returns.
     */
    private fun convertTimeSlotResponseModel(model: RegisterAppointmentResponseTimeSlotModel) : List<MakeAppointmentTimeModel> {
        var result: MutableList<MakeAppointmentTimeModel> = ArrayList()
        result.add(MakeAppointmentTimeModel("08.00 - 09.00", false, convertTimeSlotValue(model.d1)))
        result.add(MakeAppointmentTimeModel("09.00 - 10.00", false, convertTimeSlotValue(model.d2)))
        result.add(MakeAppointmentTimeModel("10.00 - 11.00", false, convertTimeSlotValue(model.d3)))
        result.add(MakeAppointmentTimeModel("11.00 - 12.00", false, convertTimeSlotValue(model.d4)))
        result.add(MakeAppointmentTimeModel("13.00 - 14.00", false, convertTimeSlotValue(model.d5)))
        result.add(MakeAppointmentTimeModel("14.00 - 15.00", false, convertTimeSlotValue(model.d6)))
        result.add(MakeAppointmentTimeModel("15.00 - 16.00", false, convertTimeSlotValue(model.d7)))

        return result
    }

    private fun subcribeRegisterAppointmentTimeSlotFromServer(callback: Repository.ResponseTimeSlotAppointmentFromServer) : Observer<RegisterAppointmentResponseTimeSlotModel> {

        return object : Observer<RegisterAppointmentResponseTimeSlotModel>{
            override fun onComplete() {
                callback.onCompleted()
            }

            override fun onSubscribe(d: Disposable) {
                // Kept so that clear or close can cancel the request. After close, the composite
                // disposes any new subscription at once.
                compositeDisposable.add(d)
            }

            override fun onNext(t: RegisterAppointmentResponseTimeSlotModel) {

                // A reply with isSuccess false is itself passed to onFailed, so its errMessage is
                // what the user sees.
                if(t.isSuccess) {
                    callback.onSuccessful(convertTimeSlotResponseModel(t))
                }else {
                    callback.onFailed(t)
                }
            }

            /**
             * Rx ends the stream here without onComplete, so callback.onCompleted is called here
             * too. The throwable's message, possibly null, becomes errMessage.
             */
            override fun onError(e: Throwable) {
                var baseResponse = BaseResponse()
                baseResponse.errMessage = e.message
                callback.onFailed(baseResponse)
                callback.onCompleted()
            }

        }
    }

    override fun close() {
        // Disposing is final: later requests through this repository are cancelled as soon as they
        // subscribe.
        compositeDisposable.dispose()
    }

    override fun clear() {
        // Cancels current subscriptions but keeps the composite usable for new ones.
        compositeDisposable.clear()
    }


}

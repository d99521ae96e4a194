/*
 * Keeps one AppointmentSenderModel in memory, starting empty; set replaces it, while get and
 * update both hand out that same object, the latter synchronously through the callback.
 */
package com.valrorel.n_health.ui.appointment

class RepositoryImp:Repository {

    private var mAppointmentSenderModel = AppointmentSenderModel()
    override fun getAppointmentSender(): AppointmentSenderModel {
        return  mAppointmentSenderModel
    }

    override fun setAppointmentSender(data: AppointmentSenderModel){
        mAppointmentSenderModel = data
    }

    override fun updateAppointmentSender(callback: Repository.UpdateAppointmentSender) {
        callback.onLoadAppointmentSender(mAppointmentSenderModel)
    }

}

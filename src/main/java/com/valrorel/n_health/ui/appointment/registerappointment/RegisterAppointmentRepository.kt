/*
 * Reads and writes appointment data for this screen. The payor check builds a verify URL from
 * remote config, runs the call on the IO scheduler and delivers the result on the main thread.
 * Updates go through the shared parent Repository, editing its current appointment sender in
 * place.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import com.valrorel.n_health.api.AuthenticationService
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.Repository
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import javax.inject.Inject

class RegisterAppointmentRepository @Inject constructor(
        private val remoteConfig: RemoteConfig,
        private val authenticationService: AuthenticationService,
        private val mainRepository: Repository?) : RegisterAppointmentContract.Repository {

    override fun checkPayorId(payorId: String): Maybe<List<Payor>> {
        // payorId is user input, so it is encoded before being put into the query
        return authenticationService
                .checkPayorId("${remoteConfig.apiVerify}?payerCode=${URLEncoder.encode(payorId, "UTF-8")}&token=${remoteConfig.getAPIVerifyToken()}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updatePhoneNumberOrPayorId(phoneNumberOrPayorId: String, isPhoneNumber: Boolean) {
        // When no parent repository was injected, the update is silently skipped.
        mainRepository?.run {
            updateAppointmentSender(object : Repository.UpdateAppointmentSender {
                override fun onLoadAppointmentSender(data: AppointmentSenderModel) {
                    data.phoneNumberOrPayorId = phoneNumberOrPayorId
                    data.isPhoneNumber = isPhoneNumber
                    // this@run is the parent repository, not the anonymous callback, so the edited
                    // sender is written back to the same repository it was loaded from.
                    this@run.setAppointmentSender(data)
                }
            })
        }
    }
}

/*
 * Retrofit endpoints for the appointment flow: registering an appointment, checking slot limits,
 * listing governments and their hospitals, requesting and checking an email OTP, reading or
 * cancelling history, sending an appointment and uploading attachments. The history, cancel and
 * checkOTP calls each take both otp and refotp query values. Calls typed Observable<Response<...>>
 * deliver non-2xx replies as values, while the others signal them through onError.
 */
package com.valrorel.n_health.service

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.service.model.BaseResponses
import com.valrorel.n_health.service.model.BasesResponses
import com.valrorel.n_health.service.model.appointment.AppointmentModel
import com.valrorel.n_health.service.model.appointment.HistoryAppointmentModel
import com.valrorel.n_health.service.model.appointment.ResponseAppointmentModel
import com.valrorel.n_health.service.model.appointment.ResponseCheckMaxSlot
import com.valrorel.n_health.service.model.appointment.ResponseGetOtpModel
import com.valrorel.n_health.service.model.appointment.ResponseGovernmentModel
import com.valrorel.n_health.service.model.appointment.ResponseHospitalModel
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ServiceAppointmentAPI {

    /**
     * Sends the whole AppointmentModel as the POST body through the configured converter, and the
     * reply is unwrapped.
     */
    @POST("Appointment/Appointment")
    fun getAppointment(
            @Body appointmentModel: AppointmentModel
    ): Observable<ResponseAppointmentModel>

    /**
     * Setting encoded = false matches Retrofit's default, so the date string is percent-encoded
     * before it is sent.
     */
    @GET("Appointment/Checkmaxslot")
    fun checkMaxSlot(
            @Query(value = "Appointment_Date", encoded = false) appointmentDate: String,
            @Query("hospitalId") hospitalId: String
    ): Observable<Response<ResponseCheckMaxSlot>>

    @GET("Appointment/getGovernment")
    fun getGovernment(): Observable<ResponseGovernmentModel>

    /**
     * Returns hospitals filtered by the government string, passed as a query parameter.
     */
    @GET("Appointment/getHospital")
    fun getHospital(
            @Query("government") government: String
    ): Observable<ResponseHospitalModel>

    /**
     * The filter string goes out under the key _filter, together with the OTP pair.
     */
    @GET("Appointment/getHistory")
    fun getHistory(
        @Query("_filter") filter: String,
        @Query("otp") otp: String,
        @Query("refotp") refotp: String
    ): Observable<Response<HistoryAppointmentModel>>

    @GET("Appointment/cancelAppointment")
    fun cancelAppointment(
        @Query("_id") id: String,
        @Query("otp") otp: String,
        @Query("refotp") refotp: String
    ): Observable<Response<BaseResponses>>

    @GET("Appointment/getOTP")
    fun getOTP(
            @Query("email") email: String
    ): Observable<ResponseGetOtpModel>

    @GET("Appointment/checkOTP")
    fun verifyOTP(
            @Query("email") email: String,
            @Query("otp") otp: String,
            @Query("refotp") refotp: String
    ): Observable<BaseResponses>

    @GET("Appointment/sendAppointment")
    fun sendAppointment(
            @Query("appointment_id") appointment_id: String
    ): Observable<Response<BaseResponse>>

    /**
     * Multipart upload in which the appointment id is a plain part named appoint_id. Retrofit
     * skips a null image part, so anywhere from zero to three images can be sent in one request.
     */
    @Multipart
    @POST("Appointment/addAttachfile")
    fun addAttachFile(
            @Part("appoint_id") appointment_id: RequestBody,
            @Part image1: MultipartBody.Part?,
            @Part image2: MultipartBody.Part?,
            @Part image3: MultipartBody.Part?
    ): Observable<Response<BasesResponses>>
}

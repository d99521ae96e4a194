/*
 * Declares the Retrofit endpoints for checking seven date slots at once, registering an
 * appointment from a serialized AppointmentData body, and sending an appointment by its id.
 * Registration and slot checks return Observables, while sending returns a Single of BaseResponse.
 */
package com.valrorel.n_health.api

import com.valrorel.n_health.repository.RegisterAppointmentResponseModel
import com.valrorel.n_health.repository.RegisterAppointmentResponseTimeSlotModel
import com.valrorel.n_health.ui.appointment.infoapppointment.model.AppointmentData
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * checkDateSlot posts all seven _d fields form-encoded as non-null Strings, so every field needs a
 * value even when fewer dates matter.
 */
interface AppointmentServiceAPI {
    //Check Date Slot
    @FormUrlEncoded
    @POST("Checkdateslot")
    fun checkDateSlot(
        @Field("_d1") d1: String,
        @Field("_d2") d2: String,
        @Field("_d3") d3: String,
        @Field("_d4") d4: String,
        @Field("_d5") d5: String,
        @Field("_d6") d6: String,
        @Field("_d7") d7: String
    ): Observable<RegisterAppointmentResponseTimeSlotModel>

    //Registerappointment
    @POST("Appointment")
    fun registerAppointment(@Body appointmentData: AppointmentData): Observable<RegisterAppointmentResponseModel>

    //sendAppointment
    @GET("sendAppointment")
    fun sendAppointment(@Query("appointment_id") appointment_id: String): Single<BaseResponse>
}

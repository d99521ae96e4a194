/*
 * Uploads up to five image parts for an appointment in one multipart POST, tagged with an
 * appoint_id part.
 */
package com.valrorel.n_health.api

import com.valrorel.n_health.ui.appointment.infoapppointment.model.ActtachFileResponseModel
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AppointmentAttachFile {

    /**
     * Retrofit skips null parts, so unused image slots are passed as null; each non-null Part
     * carries its own form-data name.
     */
    @Multipart
    @POST("addAttachfile")
    fun addAttachFile(
        @Part("appoint_id") appointment_id: RequestBody,
        @Part image1: MultipartBody.Part?,
        @Part image2: MultipartBody.Part?,
        @Part image3: MultipartBody.Part?,
        @Part image4: MultipartBody.Part?,
        @Part image5: MultipartBody.Part?
    ): Single<ActtachFileResponseModel>
}

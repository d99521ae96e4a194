/*
 * Retrofit interface with one RxJava call that reads a member's payor profile.
 */
package com.valrorel.n_health.service

import com.valrorel.n_health.service.model.appointment.ResponseProfilePayor
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceAccountAPI {

    /**
     * The member id is sent as the MId query parameter, and the Response wrapper keeps the HTTP
     * status, so non-2xx replies arrive as values.
     */
    @GET("Account/getProfilePayor")
    fun getProfilePayor(
        @Query("MId") memberId: String,
    ): Observable<Response<ResponseProfilePayor>>


}

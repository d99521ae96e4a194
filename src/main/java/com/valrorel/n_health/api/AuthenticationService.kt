/*
 * Fetches a Payor list by GET from an absolute URL supplied by the caller.
 */
package com.valrorel.n_health.api

import com.valrorel.n_health.ui.appointment.registerappointment.Payor
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Url

interface AuthenticationService {
    @GET
    fun checkPayorId(@Url url: String): Maybe<List<Payor>>
}

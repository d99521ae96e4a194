/*
 * Retrofit calls for a product catalogue, returning a paged item list filtered by category and
 * search text, or one item fetched by id.
 */
package com.valrorel.n_health.service

import com.valrorel.n_health.service.model.product.ProductData
import com.valrorel.n_health.service.model.productbyid.ProductbyId
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceEcomAPI {
    @GET("Ecom/getItem")
    fun getItem(
        @Query("page") page : Int,
        @Query("cate") cate : String,
        @Query("search") search : String
    ): Observable<ProductData>

    /**
     * The numeric id is substituted into the {id} path segment.
     */
    @GET("Ecom/getItemById/{id}")
    fun getById(
        @Path("id") id : Int,
    ): Observable<ProductbyId>

}

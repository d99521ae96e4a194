/*
 * Declares the Retrofit endpoints for account sign-in, sign-up, password change and reset, email
 * checks, and profile read and update. Each returns an RxJava stream, and no request is sent until
 * it is subscribed. Sign-in and sign-up send form-encoded fields. The password, profile and
 * setting calls send a serialized body. The rest pass values as query parameters, even on POST.
 */
package com.valrorel.n_health.api

import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.ResponseMemberModel
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.valrorel.n_health.ui.setting.password.ChangePasswordSenderModel
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountServiceAPI {
    /**
     * Email and Password go as form fields in the request body, not as query parameters, and the
     * reply is parsed into one ResponseMemberModel.
     */
    @FormUrlEncoded
    @POST("Signin")
    fun AccountSignin(@Field("Email") email: String, @Field("Password") password: String): Single<ResponseMemberModel>

    /**
     * All fourteen fields are non-null Strings, so every one is always sent, even when the caller
     * has only an empty string to put in it.
     */
    @FormUrlEncoded
    @POST("Signup")
    fun AccountSignup(
        @Field("Email") email: String,
        @Field("Password") password: String,
        @Field("Name") name: String,
        @Field("Gender") gender: String,
        @Field("Birthday") birthday: String,
        @Field("Type_of_Member") typeOfMember: String,
        @Field("Payor_ID") payor_id: String,
        @Field("Hospital_or_Clinic") hospital_or_clinic: String,
        @Field("ID_Card") idcard: String,
        @Field("Passport_No") passportNo: String,
        @Field("Address") address: String,
        @Field("Province") province: String,
        @Field("Zipcode") zipcode: String,
        @Field("PhoneNumber") phonenumber: String
    ): Observable<ResponseMemberModel>

    @GET
    fun getPayorOrMaster(@Url url: String): Observable<List<PayorID>>

    //ChangePassword
    @POST("ChangePassword")
    fun AccountChangePassword(@Body changePasswordModel: ChangePasswordSenderModel): Observable<ResponseMemberModel>

    //forgotPassword
    @POST("forgotPassword")
    fun AccountForgotPassword(@Query("email") email: String): Observable<BaseResponse>

    //Check Email is already in use or not
    @POST("checkEmail")
    fun checkEmailIsAlreadyInUse(@Query("email") email: String): Single<BaseResponse>

    // update profile
    @POST("UpdateProfile")
    fun UpdateProfile(@Body profile: UpdateProfileModelSender): Single<ResponseMemberModel>

    // get profile
    @GET("getProfile")
    fun GetProfile(@Query("MId") mId: String): Single<ResponseMemberModel>

    // change account settings
    @POST("ChangeAccountSetting")
    fun ChangeAccountSetting(@Body profile: UpdateProfileModelSender): Single<ResponseMemberModel>
}

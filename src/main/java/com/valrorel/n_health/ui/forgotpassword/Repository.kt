package com.valrorel.n_health.ui.forgotpassword

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepository

// This specifies the contract between the presenter and the interactor
interface Repository: BaseRepository {

    /**
     * Adds no members; reuses the base server callback with BaseResponse as the result type.
     */
    interface ForgotPasswordToServerCallBack: BaseRepository.ResponseFromServerCallback<BaseResponse>

    fun sendForgotPasswordToServer(email: String, callback: ForgotPasswordToServerCallBack)
}

package com.valrorel.n_health.ui.register

import com.valrorel.n_health.api.BaseSender

/**
 * Register Sender Model
 */
data class RegisterSenderModel(
    var email: String = "",
    var password: String = "",
    var name: String = "",
    var gender: String = "",
    var brithday: String = "",
    var type_of_member: String = "",

    var payor_id: String = "",
    var hospital_or_clinic: String = "",

    var id_card: String = "",
    var passport_id: String = "",

    var address: String = "",
    var province: String = "",
    var zipcode: String = "",

    var phone_number: String = ""
) : BaseSender()

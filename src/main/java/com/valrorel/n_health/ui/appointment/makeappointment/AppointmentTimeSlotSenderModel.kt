/*
 * Holds seven mutable string fields, d1 to d7, each defaulting to an empty string.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

data class AppointmentTimeSlotSenderModel(
    var d1: String = "",
    var d2: String = "",
    var d3: String = "",
    var d4: String = "",
    var d5: String = "",
    var d6: String = "",
    var d7: String = ""
)

/*
 * Holds one title and value pair that InfoAppointmentConfirmAdapter shows as a row.
 */
package com.valrorel.n_health.ui.appointment.infoappointmentconfirm.adapter

data class InfoAppointmentConfirmUserInfo(
    var title: String,
    var value: String
)

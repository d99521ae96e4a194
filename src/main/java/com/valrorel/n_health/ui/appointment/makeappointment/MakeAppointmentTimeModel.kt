/*
 * Holds one slot's label and its selectable and enabled flags.
 */
package com.valrorel.n_health.ui.appointment.makeappointment

data class MakeAppointmentTimeModel(var time: String, var selectable: Boolean = false, var isEnable: Boolean = false)

package com.valrorel.n_health.ui.appointment.infoapppointment.model

/**
 * A photo slot of an appointment: the picked file's path ("" when empty) and whether it is being
 * uploaded.
 */
data class AppointmentAttachFileModel(var imagePath: String = "", var onProgress: Boolean = false)

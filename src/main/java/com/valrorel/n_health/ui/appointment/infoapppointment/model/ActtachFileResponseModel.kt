package com.valrorel.n_health.ui.appointment.infoapppointment.model

import com.valrorel.n_health.api.BaseResponse

/**
 * The answer to the older flow's addAttachfile: the envelope alone.
 */
class ActtachFileResponseModel : BaseResponse()

/*
 * Holds the decoded appointment-history response. Gson maps each JSON key named in @SerializedName
 * onto a property, pairing the history entries with the success flag and error fields.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName

data class HistoryAppointmentModel(
	@SerializedName("historylist")
	val historyList: List<HistoryList>,
	@SerializedName("IsSuccess")
	val isSuccess: Boolean,
	@SerializedName("ErrCode")
	val errCode: Int,
	@SerializedName("isShow_ErrCode")
	val isShowErrCode: Boolean,
	@SerializedName("ErrMessage")
	val errMessage: String,
	@SerializedName("TechnicalErrMessage")
	val technicalErrMessage: String
)

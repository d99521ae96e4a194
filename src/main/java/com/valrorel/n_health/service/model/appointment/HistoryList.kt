/*
 * Describes one appointment-history entry as Gson decodes it, including its attached files.
 * Because it extends BaseItem with BaseItemType.TYPE_ITEM, the entry can be passed anywhere a
 * BaseItem is expected.
 */
package com.valrorel.n_health.service.model.appointment

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.BaseItemType
import com.valrorel.n_health.ui.baseui.adapter.baseadapter.model.BaseItem

data class HistoryList(
	@SerializedName("appointmentid")
	val appointmentid: Int,
	@SerializedName("status")
	val status: String,
	@SerializedName("isCancel")
	val isCancel: Boolean,
	@SerializedName("Refno")
	val refno: String,
	@SerializedName("Name")
	val name: String,
	@SerializedName("Address")
	val address: String,
	@SerializedName("Phone")
	val phone: String,
	@SerializedName("Email")
	val email: String,
	@SerializedName("HospitalName")
	val hospitalName: String,
	@SerializedName("Government")
	val government: String,
	@SerializedName("App_type")
	val appType: String,
	@SerializedName("Appointment_Date")
	val appointmentDate: String,
	@SerializedName("filelist")
	val filelist: List<FileList>
):BaseItem(BaseItemType.TYPE_ITEM)

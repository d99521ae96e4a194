/*
 * Gson-mapped reply wrapping one member object; it is nullable, so callers must check it.
 */
package com.valrorel.n_health.repository

import com.google.gson.annotations.SerializedName
import com.valrorel.n_health.api.BaseResponse

data class ResponseMemberModel(@SerializedName("member") var member: MemberModel?): BaseResponse() {
}

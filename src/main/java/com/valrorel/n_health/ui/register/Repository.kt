/*
 * Declares the registration repository contract, which keeps the form's selection state (member
 * type, gender position, card-ID-or-passport choice) and makes four asynchronous server calls.
 * Results come back through callback interfaces rather than return values, so callers must handle
 * each outcome inside those methods.
 */
package com.valrorel.n_health.ui.register

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID

/**
 * Get data from api and return to ViewModel
 */
interface Repository : BaseRepository {

    /**
     * Current member type; callers change it only through updateMemberOfType.
     */
    val memberOfType: MemberOfType
    fun updateMemberOfType(type: MemberOfType)

    /**
     * Gender is passed as a position index, while RegisterSenderModel.gender is a String.
     */
    fun updateGenderPosition(position: Int)

    val cardIDOrPassport: CardIDOrPassPort

    fun updateCardIDOrPassport(type: CardIDOrPassPort)

    /**
     * 1 : ตรวจสอบ อีเมล์ว่า มีการใช้ไปแล้วหรือไม่
     * เอา อีเมล์ไป ถาม api ว่ามี อีเมล์นี้อยู่หรือไม่
     * ถ้า มี -> อีเมล์นี้ ถูกใช้ไปแล้ว
     * ถ้า ไม่มี -> สามารถ ใช้อีเมล์นี้ ได้
     */
    fun checkEmailIsAlreadyInUse(email: String, callback: checkEmailIsAlreadyInUseCallback)

    /**
     * The answer comes back as a BaseResponse rather than a Boolean, so the caller reads it to
     * tell whether the email is taken.
     */
    interface checkEmailIsAlreadyInUseCallback {
        fun onSuccess(response: BaseResponse)
        fun onError(e: Throwable)
    }
    /******************************************************************************/

    /**
     * 2 : ค้นหา ข้อมูล payor id
     */
    fun callServicePayorMaster(payorCode: String, callback: BaseRepository.ResponseFromServerCallback<PayorID>)

    /******************************************************************************/

    /**
     * 3 : ดึง ข้อมูล จังหวัด
     */
    fun getProvinceList(callback: OnLoadProvinceCallBack)

    /******************************************************************************/

    /**
     * 4 : ส่งข้อมูล สมัครสมาชิก ให้กับ server
     */
    fun sendRegisterToServer(registerSenderModel: RegisterSenderModel, callback: SendRegisterToServerCallback)

    /**
     * Province names arrive as plain strings through the shared base callback.
     */
    interface OnLoadProvinceCallBack : BaseRepository.ResponseFromServerCallback<List<String>>
    interface SendRegisterToServerCallback {
        // The member may be null even on success.
        fun onSuccessful(memberModel: MemberModel?)
        fun onFailed(baseResponse: BaseResponse)
        // Kept apart from onSuccessful and onFailed for end-of-request work.
        fun onCompleted()
    }
}

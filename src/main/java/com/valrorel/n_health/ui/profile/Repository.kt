/*
 * Declares the profile screen's data layer. It takes the chosen ID document, member and gender
 * types, with getters for the first two, and it loads provinces and payor data and fetches and
 * saves the member profile. Each server call reports through a ResponseFromServerCallback variant.
 */
package com.valrorel.n_health.ui.profile

import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.GenderOfTypes
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.BaseRepository.ResponseFromServerCallback
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.UpdateProfileModelSender

interface Repository : BaseRepository {

    fun updateCardIDOrPassport(type: CardIDOrPassPort)
    fun callServicePayorMaster(payorCode: String, callback: ResponseFromServerCallback<PayorID>)
    fun updateGenderOfType(type: GenderOfTypes)
    fun updateMemberOfType(type: MemberOfType)
    fun getCardIDOrPassport(): CardIDOrPassPort
    fun getMemberOfType(): MemberOfType
    fun getProvinceList(callback: OnLoadProvinceCallBack)
    fun callServiceUpdateProfile(profile: UpdateProfileModelSender, callback: ResponseUpdateProfileCallback)
    fun callServiceGetProfile(callback: ResponseGetProfileCallback)
    fun updateProfile(profile: MemberModel)

    /**
     * These named subtypes only fix the result type: a list of province names, or the MemberModel
     * returned by an update or a get.
     */
    interface OnLoadProvinceCallBack : ResponseFromServerCallback<List<String>>

    interface ResponseUpdateProfileCallback : ResponseFromServerCallback<MemberModel>

    interface ResponseGetProfileCallback : ResponseFromServerCallback<MemberModel>

}

/*
 * Defines the two-sided contract for the registration screen. The view shows province lists, payor
 * details, progress indicators and error messages. The presenter records form choices, reports
 * which fields are required and starts network requests. The presenter pulls the filled-in form
 * through the callback of getRegisterModel rather than receiving it as an argument, so the view
 * decides when a model is ready or null.
 */
package com.valrorel.n_health.ui.register

import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class RegisterContract {

    interface View : BaseView {

        fun setupSpinnerProvince(data:List<String>)

        /**
         * Passing null to the callback tells the presenter that nothing should be submitted.
         */
        fun getRegisterModel(callback:(registerSenderModel:RegisterSenderModel?)->Unit)

        fun goToMainMenuScreen()

        fun showProgressBar()

        fun hideProgressBar()

        fun displayPayorID(payorID: PayorID)

        fun clearViewPayorID(type: MemberOfType)

        fun showEmailIsAlreadyInUse()

        fun showClinicNotFound(error:String)

        fun showLoadingLayout()

        fun hideLoadingLayout()

    }

    interface Presenter:BasePresenter{
        fun updateGenderPosition(position:Int)

        fun updateMemberOfType(type:MemberOfType)

        fun updateCardIDOrPassport(type: CardIDOrPassPort)

        fun clinicNotFound(error:String)

        /**
         * Each requirementField check reports whether the stored selection equals one particular
         * value.
         */
        fun requirementFieldCardID():Boolean

        fun requirementFieldPassport():Boolean

        fun requirementFieldMemberOfTypeB2B():Boolean

        fun requirementFieldMemberOfTypeB2C():Boolean

        fun requestProvinceList()

        fun requestServiceRegister()

        fun requestPayorID(payorCode:String)

        fun checkEmailIsAlreadyInUse(email:String)
    }

}

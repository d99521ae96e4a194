/*
 * Sets the two-way contract for the profile screen. The View calls Presenter methods on user
 * actions, and the presenter calls View methods to push data, dialogs, tab switches and navigation
 * back. Before asking the View to show the calendar, the presenter records which date field the
 * request is for, then returns the picked date with that same code. Saving first asks the View
 * whether the form is valid, then asks it for the data.
 */
package com.valrorel.n_health.ui.profile

import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.threeten.bp.LocalDate

class ProfileContract {

    interface View : BaseView {
        fun showCalendarView()
        fun setProfileToView(profileModel: MemberModel)
        fun onClickPassportTab()
        fun onClickIdCardTab()
        /**
         * Gets the pending request code with the date, both as dd/MM/yyyy text and as the
         * LocalDate.
         */
        fun onEventDialogSelectCalendarDate(requestCode: ProfilePresenter.CalendarRequestCode, date: String, localDate: LocalDate)
        fun setupSpinnerProvince(data: List<String>)
        fun clearViewPayorID(type: MemberOfType)
        fun displayPayorID(payorID: PayorID)
        fun setLocalDateToDisplay(requestCode: ProfilePresenter.CalendarRequestCode, date: String)
        fun isValidPatternAndRequiredUpdateProfile(): Boolean
        /**
         * Hands the form data back through callback; the presenter sends the update only from
         * inside it.
         */
        fun provideUpdateProfileModel(callback: (data: UpdateProfileModelSender) -> Unit)
        fun goToMain()
        fun showClinicNotFound(error: String)
        fun showPayorId(payorId:String)
        fun showLoadingLayout()
        fun hideLoadingLayout()
    }

    interface Presenter : BasePresenter {
        fun requestPayorID(payorCode: String)
        fun updateMemberOfType(type: MemberOfType)
        fun updateCardIDOrPassport(type: CardIDOrPassPort)
        fun eventDialogSelectCalendarDate(calendar: CalendarDay)
        fun updateGenderPosition(position: Int)
        fun requestProvinceList()
        fun requirementFieldPassport(): Boolean
        fun requirementFieldMemberOfTypeB2C(): Boolean
        fun requirementFieldMemberOfTypeB2B(): Boolean
        fun requirementFieldCardID(): Boolean
        /**
         * The code is stored in the presenter before the calendar opens, so a later pick can be
         * routed to the right field.
         */
        fun showCalendarView(requestCode: ProfilePresenter.CalendarRequestCode)
        fun requestServiceUpdateProfile()
        fun requestServiceGetProfile()
        fun getPayorId()
        fun clinicNotFound(error: String)
    }
}

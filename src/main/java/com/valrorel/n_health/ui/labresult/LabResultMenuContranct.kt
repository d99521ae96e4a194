/*
 * Defines the view and presenter contracts for the lab result menu screen, grouped under one
 * class. The view receives menu data, a payor list with its member, and a request to show a login
 * warning.
 */
package com.valrorel.n_health.ui.labresult

import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.service.model.appointment.Payor
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView

class LabResultMenuContranct {

    interface View : BaseView{

        fun responseLabMenuResultData(dao:ArrayList<MenuData>?)

        fun goToShowPayorList(response: List<Payor>, member: MemberModel)

        fun showWarningLogInDialog()
    }

    interface Presenter : BasePresenter{

        fun requestLabMenuResultData()

        fun requestProfilePayor()

        /**
         * The callback receives a member id, an id card and a path string; the fragment appends
         * the path to a remote-config URL.
         */
        fun requestMemberParameterForWebView(callback: (memberId:String,idCard:String,path:String) -> Unit)

    }
}

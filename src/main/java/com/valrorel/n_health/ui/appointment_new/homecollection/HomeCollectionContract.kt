/*
 * Links the home collection screen to its presenter: the presenter loads hospitals for a
 * government id, and the view shows them, a failure, or progress.
 */
package com.valrorel.n_health.ui.appointment_new.homecollection

import com.valrorel.n_health.service.model.appointment.HospitalModel

class HomeCollectionContract {
    interface View{
        fun responseHospitalSuccess(hospital : List<HospitalModel>)
        fun responseHospitalFailure()
        fun showProgress(show : Boolean)
    }
    interface Presenter{
        fun getHospital(government : String)
        fun clear()
    }

}

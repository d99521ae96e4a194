/*
 * Drives the registration screen. Form selections are stored in the repository, and the
 * requirementField checks read them back to decide which inputs apply. Province loading, payor
 * lookup, the email check and submission all go through repository callbacks that update the view.
 * The callbacks for submission, payor lookup and the email check are fields reused on every call.
 * stop dismisses the dialog and closes the repository, while clear only clears it.
 */
package com.valrorel.n_health.ui.register

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import javax.inject.Inject
import timber.log.Timber

class RegisterPresenter @Inject constructor(private val view:RegisterContract.View
                                            ,private val repository: RepositoryImp) : RegisterContract.Presenter{

    override fun start() {}

    override fun updateGenderPosition(position: Int) {
        repository.updateGenderPosition(position)
    }

    override fun updateMemberOfType(type: MemberOfType) {
        repository.updateMemberOfType(type)
    }

    override fun updateCardIDOrPassport(type: CardIDOrPassPort) {
        repository.updateCardIDOrPassport(type)
    }

    /**
     * Returns true only when the stored choice is CARDID; any other stored value gives false.
     */
    override fun requirementFieldCardID(): Boolean {
        return when(repository.cardIDOrPassport){
            CardIDOrPassPort.CARDID -> true
            else -> false
        }
    }

    override fun clinicNotFound(error:String){
        view.showClinicNotFound(error)
    }

    override fun requirementFieldPassport(): Boolean {
        return when(repository.cardIDOrPassport){
            CardIDOrPassPort.PASSPORT -> true
            else -> false
        }
    }

    override fun requirementFieldMemberOfTypeB2B(): Boolean {
        return when(repository.memberOfType){
            MemberOfType.B2B -> true
            else -> false
        }
    }

    override fun requirementFieldMemberOfTypeB2C(): Boolean {
        return when(repository.memberOfType){
            MemberOfType.B2C -> true
            else -> false
        }
    }

    override fun requestProvinceList() {
        // On failure the error is logged and onCompleted runs, which only logs, so the spinner is
        // never filled.
        repository.getProvinceList(object : Repository.OnLoadProvinceCallBack{
            override fun onCompleted() {
                Timber.e("onCompleted")
            }

            override fun onFailed(baseResponse: BaseResponse) {
                Timber.e(baseResponse.errMessage?:"")
                onCompleted()
            }

            override fun onSuccessful(data: List<String>) {
                view.setupSpinnerProvince(data)
            }

        })
    }

    override fun requestServiceRegister() {
        // A null model sends nothing and shows no dialog.
        view.getRegisterModel { model ->
            if (model != null) {
                view.showProgressDialog()
                repository.sendRegisterToServer(model, sendRegisterToServerCallback)
            }
        }
    }

    /**
     * Both onSuccessful and onFailed call onCompleted themselves, so the progress dialog is
     * dismissed after either outcome.
     */
    private val sendRegisterToServerCallback = object : Repository.SendRegisterToServerCallback{
        override fun onCompleted() {
            view.dismissProgressDialog()
        }

        // The dialog is dismissed before navigating to the main menu.
        override fun onSuccessful(memberModel: MemberModel?) {
            onCompleted()
            view.goToMainMenuScreen()
        }

        override fun onFailed(baseResponse: BaseResponse) {
            onCompleted()
        }
    }

    override fun requestPayorID(payorCode: String) {
        repository.callServicePayorMaster(payorCode,callServicePayorMaster)
    }

    /**
     * Failures are only logged, so the view gets no error message for a failed payor lookup.
     */
    private val callServicePayorMaster = object : BaseRepository.ResponseFromServerCallback<PayorID>{
        override fun onCompleted() {}

        override fun onSuccessful(data: PayorID) {
            view.displayPayorID(data)
        }

        override fun onFailed(baseResponse: BaseResponse) {
            Timber.e(baseResponse.errMessage?:"")
        }
    }

    override fun checkEmailIsAlreadyInUse(email: String) {
        // The progress bar is hidden again in both onSuccess and onError.
        view.showProgressBar()
        repository.checkEmailIsAlreadyInUse(email,checkEmailIsAlreadyInUseObserver)
    }

    private val checkEmailIsAlreadyInUseObserver = object : Repository.checkEmailIsAlreadyInUseCallback{
        override fun onSuccess(response: BaseResponse) {
            view.hideProgressBar()
            // Any response that is not successful is treated as the email already being taken.
            if (!response.isSuccess){
                view.showEmailIsAlreadyInUse()
            }
        }

        override fun onError(e: Throwable) {
            view.hideProgressBar()
            Timber.e(e)
        }
    }

    override fun stop() {
        // The dialog is dismissed here too, in case a submission is still pending when the screen
        // stops.
        view.dismissProgressDialog()
        repository.close()
    }

    override fun clear() {
        repository.clear()
    }
}

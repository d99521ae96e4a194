/*
 * Decides what the entered phone number or payor id is and records it before navigating. It asks
 * the view whether the field is empty, queries the repository for matching payors, and on the
 * result stores the payor's code, stores the input as a phone number, or shows an error. Each
 * request's Disposable goes into one composite that the view clears on pause and disposes on
 * destroy.
 */
package com.valrorel.n_health.ui.appointment.registerappointment

import io.reactivex.MaybeObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class RegisterAppointmentPresenter @Inject constructor(
        private val view: RegisterAppointmentContract.View,
        private val repository: RegisterAppointmentContract.Repository) : RegisterAppointmentContract.Presenter {

    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Holds the last submitted input, because the shared observer receives only the payor list and
     * needs the text for the phone-number fallback.
     */
    private var phoneNumberOrPayorId = ""

    override fun clear() {
        compositeDisposable.clear()
    }

    override fun unsubscribe() {
        compositeDisposable.dispose()
    }

    override fun checkAppointment(phoneNumberOrPayorId: String) {
        if (!view.isPhoneNumberOrPayorIdEmpty()) {
            view.showProgressDialog()
            this.phoneNumberOrPayorId = phoneNumberOrPayorId
            repository.checkPayorId(phoneNumberOrPayorId).subscribe(checkPayorIdObserver)
        }
    }

    /**
     * One observer instance serves every check; each new subscription adds its own Disposable
     * here.
     */
    private val checkPayorIdObserver = object : MaybeObserver<List<Payor>> {

        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onSuccess(payorList: List<Payor>) {
            view.dismissProgressDialog()
            // With several matches only the first payor's payCode is kept, e.g. a list of two
            // payors stores payorList[0].payCode, flagged as not a phone number.
            if (payorList.any()) {
                repository.updatePhoneNumberOrPayorId(payorList[0].payCode, false)
                view.navigateToMakeAppointMent()
            } else {
                if (view.isMatchPhoneNumberPattern()) {
                    repository.updatePhoneNumberOrPayorId(phoneNumberOrPayorId, true)
                    view.navigateToMakeAppointMent()
                } else {
                    view.showPhoneNumberOrPayorIdInvalid()
                }
            }
        }

        override fun onError(e: Throwable) {
            // On failure the dialog is closed and the screen stays as it was, with no message.
            view.dismissProgressDialog()
        }

        // Nothing found: the same as an empty list.
        override fun onComplete() = onSuccess(emptyList())
    }
}

/*
 * Drives the last step of booking an appointment: it shows the stored appointment details,
 * collects images from the camera or the gallery and submits everything. Submission is a chain of
 * callbacks. Registering the appointment returns a reference number, which is written back to the
 * shared appointment sender. If an image is pending, one attach-file call runs next, and then the
 * appointment itself is sent. The progress dialog opened before registration is dismissed by
 * whichever callback ends or fails the chain. imagePreviewPosition must be set before a picker
 * result arrives, because it picks the slot for the new image.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import android.app.Activity
import android.content.Intent

import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.toLocalDate
import com.valrorel.n_health.helper.toStringWithThereTenABP
import com.valrorel.n_health.repository.RegisterAppointmentResponseModel
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoapppointment.model.ActtachFileResponseModel
import com.valrorel.n_health.utils.BrowseFileUtils
import com.valrorel.n_health.utils.ImageUtils
import com.valrorel.n_health.utils.PermissionUtils

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

class InfoAppointmentPresenter @Inject constructor(
    private val view: InfoAppointmentContract.View,
    @Named("repository") private val mRepository: Repository,
    @Named("mainRepository") override var mainRepository: com.valrorel.n_health.ui.appointment.Repository?,
    private val imageUtils: ImageUtils
) : InfoAppointmentContract.Presenter {

    /**
     * On failure the chain stops here with the dialog dismissed. On success it stores the
     * reference number first, so later steps see it, and then moves on to the upload step.
     */
    private val requestServiceRegisterAppointmentCallback =
        object : Repository.ResponseRegisterAppointmentFromServer {
            override fun onFailed(baseResponse: BaseResponse) {
                view.dismissProgressDialog()
                view.showToastMessage(baseResponse.errMessage)
            }

            override fun onSuccessful(data: RegisterAppointmentResponseModel) {
                updateReferenceNumber(data.referenceNumber)
                uploadImageController()
            }

            // Left empty so the progress dialog stays visible while the upload and send steps run.
            override fun onCompleted() {

            }
        }

    /**
     * Created on first access, so the clear() in stop() creates it if nothing used it earlier.
     */
    private val compositeReduceImage by lazy { CompositeDisposable() }

    /**
     * Slot index of the next picked image; onActivityResult reads it for both the preview and the
     * repository entry.
     */
    override var imagePreviewPosition: Int = 0

    /**
     * Any non-zero code maps to external storage and only 0 maps to camera; the enum's own
     * requestCode values are not compared here.
     */
    private fun getPermissionFromCondition(requestCode: Int): PermissionUtils.Companion.PermissionsEnum {
        return if (requestCode != 0)
            PermissionUtils.Companion.PermissionsEnum.ExternalStore
        else
            PermissionUtils.Companion.PermissionsEnum.CAMERA
    }

    override fun start() {


    }

    override fun clear() {
        mRepository.clear()
    }

    /**
     * Closes the repository and drops any pending image disposables; clear() only clears the
     * repository.
     */
    override fun stop() {
        mRepository.close()
        compositeReduceImage.clear()
    }

    override fun setRemainRegisterAppointment() {
        mainRepository?.getAppointmentSender()?.let {
            view.setRegisterAppointmentToView(it)
        }
    }

    /**
     * The non-null assertion throws if the main repository or its sender is null, unlike
     * setRemainRegisterAppointment, which just skips.
     */
    override fun getContactData() {
        //extract date from registerAppointment data
        val registerAppointmentData: AppointmentSenderModel = mainRepository?.getAppointmentSender()!!

        // Keeps the text before the first whitespace, so a date followed by a time keeps only the
        // date. That part must match dd/MM/yyyy before it is reformatted as "E d MMMM, yyyy".
        val day = registerAppointmentData.appointment_date.split("\\s".toRegex()).toTypedArray()[0]
            .toLocalDate("dd/MM/yyyy").toStringWithThereTenABP("E d MMMM, yyyy")

        view.updateContactView(
            day,
            registerAppointmentData.phoneNumberOrPayorId.toString(),
            " - ",
            registerAppointmentData.appointment_time.toString()
        )
    }

    override fun delImagePreview(position: Int) {
        mRepository.delUriImageForUpload(position)
    }

    override fun checkPermission(requestCode: Int) {
        view.requestPermission(getPermissionFromCondition(requestCode))
    }


    /**
     * A code that matches neither permission does nothing.
     */
    override fun navigationToActionTakeOrChoosePhoto(requestCode: Int) {
        if (requestCode == PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode) {
            view.goToTakePhoto()
        } else if (requestCode == PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode) {
            view.goToChoosePhoto()
        }
    }

    /**
     * With no sender stored, no dialog is shown and no request is made.
     */
    override fun requestServiceRegisterAppointment() {
        mainRepository?.getAppointmentSender()?.let {
            view.showProgressDialog()
            mRepository.sendRegisterAppointmentToServer(
                it,
                requestServiceRegisterAppointmentCallback
            )
        }
    }

    /**
     * Sends at most one image here; if none is pending, it goes straight to sending the
     * appointment.
     */
    private fun uploadImageController() {
        mRepository.let {
            if (it.hasImageForNextUpload())
                it.sendAppointmentImage(requestServiceAttachFileCallback)
            else
                it.sendAppointment(sendAppointmentCallback)
        }
    }

    private val requestServiceAttachFileCallback =
        object : Repository.ResponseAttachFileFromServer {
            override fun onCompleted() {
                view.dismissProgressDialog()
            }

            override fun onFailed(baseResponse: BaseResponse) {
                onCompleted()
                view.showToastMessage(baseResponse.errMessage)
            }

            // Continues to send the appointment; the dialog stays open until
            // sendAppointmentCallback finishes.
            override fun onSuccessful(data: ActtachFileResponseModel) {

                mRepository.sendAppointment(sendAppointmentCallback)

            }
        }

    private val sendAppointmentCallback =
        object : Repository.ResponseSendAppointment {
            // Dismisses the dialog first, then a server-side isSuccess flag chooses between the
            // summary screen and the error toast.
            override fun onSuccessful(data: BaseResponse) {
                onCompleted()
                if (data.isSuccess)
                    view.navigateToAppointmentSummary()
                else
                    view.showToastMessage(data.errMessage)
            }

            override fun onFailed(baseResponse: BaseResponse) {
                onCompleted()
                view.showToastMessage(baseResponse.errMessage)
            }

            override fun onCompleted() {
                view.dismissProgressDialog()
            }
        }


    /**
     * Loads the current sender through a callback, sets the reference number and stores it back,
     * so the sender keeps its other fields.
     */
    private fun updateReferenceNumber(referenceNumber: String) {
        mainRepository?.let {
            it.updateAppointmentSender(object : com.valrorel.n_health.ui.appointment.Repository.UpdateAppointmentSender {
                override fun onLoadAppointmentSender(data: AppointmentSenderModel) {
                    data.referenceNumber = referenceNumber
                    mainRepository?.setAppointmentSender(data)
                }
            })

        }
    }

    /**
     * Cancelled or failed results are ignored. Gallery results take the path from the returned
     * URI, while camera results read the path BrowseFileUtils gives and need no intent data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK)
            return

        if (requestCode == PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode) {
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    val position = imagePreviewPosition
                    val filePath = imageUtils.getImagePathFromURI(uri)

                    // The preview and the repository get the same path and position, so a later
                    // delImagePreview(position) removes the matching entry.
                    view.displayPreviewImage(filePath, position)
                    mRepository.addUriImageForUpload(filePath, position)

                }
            }

        } else if (requestCode == PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode) {
            val position = imagePreviewPosition
            val filePath = BrowseFileUtils.getImagePathTakeFromApp()
            view.displayPreviewImage(filePath, position)
            mRepository.addUriImageForUpload(filePath, position)

        }
    }
}

/*
 * Builds a walk-in appointment and uploads up to three photo attachments for it. Images from the
 * camera or gallery arrive in onActivityResult and are stored in one of three fixed slots, chosen
 * by imagePreviewPosition. delImagePreview empties a slot, and addAttachFile reads the slots back
 * when uploading. makeAppointment builds its request from values held in Constants, while
 * addAttachFile and sendAppointment take an appointment ID. Each request runs on the IO scheduler
 * and reports on the main thread through the view, with progress shown around it, and each
 * subscription is held in one CompositeDisposable that clear() cancels.
 */
package com.valrorel.n_health.ui.appointment_new.walkin.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.valrorel.n_health.helper.toMultipart
import com.valrorel.n_health.helper.toRequestBody
import com.valrorel.n_health.service.ServiceAppointment
import com.valrorel.n_health.service.ServiceAppointmentAPI
import com.valrorel.n_health.service.ServiceAttachAppointment
import com.valrorel.n_health.service.model.appointment.AppointmentModel
import com.valrorel.n_health.ui.appointment.infoapppointment.model.AppointmentAttachFileModel
import com.valrorel.n_health.utils.BrowseFileUtils
import com.valrorel.n_health.utils.Constants
import com.valrorel.n_health.utils.ImageUtils
import com.valrorel.n_health.utils.PermissionUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File

class InfoAppointmentPresenter(
    val context: Context,
    val view: InfoAppointmentContract.View
) : InfoAppointmentContract.Presenter {

    /**
     * Both clients use the same API interface but come from different factories: attachments go
     * through serviceAttach, and the other two calls go through service.
     */
    private var service: ServiceAppointmentAPI
    private var serviceAttach: ServiceAppointmentAPI
    private var compositeDisposable: CompositeDisposable
    /**
     * The gallery branch replaces this with a fresh instance on each result, and reduceImage uses
     * whichever instance is current.
     */
    var imageUtils: ImageUtils = ImageUtils(context)
    /**
     * Starts at slot 0.
     */
    override var imagePreviewPosition: Int = 0

    init {
        service = ServiceAppointment.create(ServiceAppointmentAPI::class.java)
        serviceAttach = ServiceAttachAppointment.create(ServiceAppointmentAPI::class.java)
        compositeDisposable = CompositeDisposable()
    }

    /**
     * The list size is fixed at three, so positions outside 0..2 throw. addAttachFile treats a
     * slot with an empty imagePath as unused, and the lookup methods treat a blank one the same
     * way.
     */
    private val mCacheImgPreview by lazy {
        mutableListOf(AppointmentAttachFileModel(),
            AppointmentAttachFileModel(),
            AppointmentAttachFileModel())
    }

    /**
     * Only code 0 selects the camera, so any other value, for example 1 or 7, asks for storage
     * permission.
     */
    private fun getPermissionFromCondition(requestCode: Int) =
        if (requestCode == 0) PermissionUtils.Companion.PermissionsEnum.CAMERA
        else PermissionUtils.Companion.PermissionsEnum.ExternalStore

    override fun checkPermission(requestCode: Int) {
        val permission = getPermissionFromCondition(requestCode)
        view.requestPermission(permission)
    }

    override fun delImagePreview(position: Int) {
        mCacheImgPreview[position] = AppointmentAttachFileModel()
    }

    /**
     * A code that matches neither enum value does nothing.
     */
    override fun navigationToActionTakeOrChoosePhoto(requestCode: Int) {
        if (requestCode == PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode) {
            //ไปถ่ายรูป
            view.goToTakePhoto()
        } else if (requestCode == PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode) {
            //ไป เลือกรูป
            view.goToChoosePhoto()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result leaves every slot untouched.
        if (resultCode != Activity.RESULT_OK) return
        else if (requestCode == PermissionUtils.Companion.PermissionsEnum.ExternalStore.requestCode) {

            if (data != null) {
                val uri = data.data
                uri?.let {
                    // The URI is turned into a file path here, and the !! throws if
                    // getRealPathFromURIs returns null.
                    imageUtils = ImageUtils(context)
                    //Convert the image URI to the direct file system path of the image file
                    val imagePath = imageUtils.getRealPathFromURIs(it)!!
                    Timber.e("getImagePathTakeFromApp2 -> $imagePath")
                    //show imagePath
                    view.displayPreviewImage(imagePath, imagePreviewPosition)
                    //cache for upload
                    mCacheImgPreview[imagePreviewPosition] = AppointmentAttachFileModel().apply {
                        this.imagePath = imagePath
                        onProgress = false
                    }
                }
            }
        }
        else if (requestCode == PermissionUtils.Companion.PermissionsEnum.CAMERA.requestCode) {
            // The camera branch ignores data and reads the file path from BrowseFileUtils instead.
            val imagePathTakeFromApp = BrowseFileUtils.getImagePathTakeFromApp()
            //show
            view.displayPreviewImage(imagePathTakeFromApp, imagePreviewPosition)
            //cache for upload
            mCacheImgPreview[imagePreviewPosition] = AppointmentAttachFileModel().apply {
                this.imagePath = imagePathTakeFromApp
                onProgress = false
            }
        }
    }


    /**
     * Returns the first filled index, so slots ["", "b.jpg", "c.jpg"] give 1. It also returns 0
     * when every slot is empty, so check hasImageForNextUpload first to tell the two cases apart.
     */
    override fun imagePositionForNextUpload(): Int {
        for (i in mCacheImgPreview.indices) {
            if (mCacheImgPreview[i].imagePath.isNotBlank()) {
                return i
            }
        }
        return 0
    }

    /**
     * True as soon as any slot has a non-blank path.
     */
    override fun hasImageForNextUpload(): Boolean {
        for (i in mCacheImgPreview.indices) {
            if (mCacheImgPreview[i].imagePath.isNotBlank()) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the stored path as is, which is empty for a free slot.
     */
    override fun getUriImageForUpload(position: Int) = mCacheImgPreview[position].imagePath


    override fun makeAppointment() {
        view.showProgress(true)
        Timber.e("makeAppointment -> ${Constants.appointment_hospitalId} ${Constants.appointment_hospitalName}")
        // Every field comes from static Constants, so they must be set before this call. location
        // is empty only when both coordinates are empty: lat "13.7" with lng "" gives "13.7,".
        // address joins myAddress and myNote with a space, and the note is dropped whenever
        // myAddress is empty.
        val disposable =
            service.getAppointment(
                AppointmentModel(
                    member = "",
                    phone = Constants.appointment_phone,
                    appointmentDate = "${Constants.appointment_date} ${Constants.appointment_time}",
                    name = Constants.appointment_name,
                    gender = Constants.appointment_gender,
                    birthday = Constants.appointment_birthday,
                    email = Constants.appointment_email,
                    lineID = "",
                    appointmenttype = Constants.appointment_appointmenttype,
                    government = Constants.government_id,
                    hospitalName = Constants.appointment_hospitalName,
                    location = if (Constants.mylat.isEmpty() && Constants.mylng.isEmpty()) "" else "${Constants.mylat},${Constants.mylng}",
                    address = if (Constants.myAddress.isEmpty()) "" else "${Constants.myAddress} ${Constants.myNote}",
                    hospitalId = Constants.appointment_hospitalId,
                    otp = Constants.appointment_otp,
                    refotp = Constants.appointment_refotp,
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.showProgress(false)
                        // The response's own isSuccess flag decides the callback, and the error
                        // branch passes null.
                        if (it.isSuccess) view.appointmentSuccess(it) else view.appointmentFailure(it)
                    },
                    {
                        view.showProgress(false)
                        view.appointmentFailure(null)
                        it.stackTrace
                    }
                )
        compositeDisposable.add(disposable)

    }

    /**
     * Slots keep their positions rather than being compacted. If slots 0 and 2 are filled, the
     * parts sent are image1, null, image3. A null result from reduceImage also sends null for that
     * part.
     */
    override fun addAttachFile(appointmentID: String) {
        val isImage1Empty = mCacheImgPreview[0].imagePath.isEmpty()
        val isImage2Empty = mCacheImgPreview[1].imagePath.isEmpty()
        val isImage3Empty = mCacheImgPreview[2].imagePath.isEmpty()

        //จะไม่อัพ image null
        val image1 =
            if (isImage1Empty) null
            else reduceImage(mCacheImgPreview[0].imagePath, 0)?.toMultipart()
        val image2 =
            if (isImage2Empty) null
            else reduceImage(mCacheImgPreview[1].imagePath, 1)?.toMultipart()
        val image3 =
            if (isImage3Empty) null
            else reduceImage(mCacheImgPreview[2].imagePath, 2)?.toMultipart()

        // Progress appears only after all three images are reduced, and the reduction runs on the
        // calling thread before the request starts.
        view.showProgress(true)
        Timber.e("addAttachFile -> true")

        //เป็น retrofit
        compositeDisposable.add(
            serviceAttach.addAttachFile(
                appointmentID.toRequestBody(),
                image1,
                image2,
                image3
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.showProgress(false)
                        // Success needs both an HTTP success status and isSuccess in the body, and
                        // the !! throws into the error handler if a successful response has no
                        // body.
                        if (it.isSuccessful) {
                            if (it.body()!!.isSuccess) {
                                view.attachSuccess()
                            } else {
                                view.attachFailure()
                            }
                        } else {
                            view.attachFailure()
                        }
                    },
                    {
                        view.showProgress(false)
                        view.attachFailure()
                        Timber.e(it)
                        it.stackTrace
                    }
                )
        )
    }

    override fun sendAppointment(appointmentID: String) {
        view.showProgress(true)
        val disposable =
            service.sendAppointment(appointmentID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        view.showProgress(false)
                        // Uses the same two-level check as addAttachFile: HTTP status first, then
                        // the body's isSuccess.
                        if (it.isSuccessful) {
                            if (it.body()!!.isSuccess) {
                                view.sendAppointmentSuccess()
                            } else {
                                view.sendAppointmentFailure()
                            }
                        } else {
                            view.sendAppointmentFailure()
                        }
                    },
                    {
                        view.showProgress(false)
                        view.sendAppointmentFailure()
                        it.stackTrace
                    }
                )
        compositeDisposable.add(disposable)

    }


    /**
     * The position is passed through unchanged to ImageUtils.reduceImageSize.
     */
    private fun reduceImage(imagePath: String, position: Int): File? {
        return imageUtils.reduceImageSize(context, imagePath, position)
    }

    // A request still running when the screen goes answers no one.
    override fun clear() {
        // clear() disposes the held subscriptions but leaves the CompositeDisposable usable for
        // later requests. The image slots and imagePreviewPosition are not reset.
        compositeDisposable.clear()
    }
}

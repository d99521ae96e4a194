/*
 * The calls have to run in order. sendRegisterAppointmentToServer must succeed first, because that
 * stores the appointment id which sendAppointmentImage and sendAppointment send; before then they
 * send "". The photo slots are filled and emptied by position, and the upload maps them one to one
 * onto five parts. Each request runs on the io scheduler and reports on the main thread. Every
 * subscription goes into one CompositeDisposable: clear cancels the pending ones and leaves the
 * repository usable, while close ends it for good.
 */
package com.valrorel.n_health.ui.appointment.infoapppointment

import android.content.Context
import com.valrorel.n_health.api.AppointmentAttachFile
import com.valrorel.n_health.api.AppointmentServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.RegisterAppointmentResponseModel
import com.valrorel.n_health.ui.appointment.AppointmentSenderModel
import com.valrorel.n_health.ui.appointment.infoapppointment.model.AppointmentData
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.ImageUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * Registers the older flow's appointment, keeps its id, uploads the photos of the five preview slots
 * (reduced first) and sends the appointment.
 */
class RepositoryImpl @Inject constructor(
    private val context: Context,
    sharedPrefUtils: SharedPrefUtils,
    private val appointmentServiceAPI: AppointmentServiceAPI,
    private val hawkPrefUtils: HawkPerfUtils,
    private val appointmentServiceAttachFile: AppointmentAttachFile,
    private val imageUtils: ImageUtils
) : BaseRepositoryImp(sharedPrefUtils, hawkPrefUtils), Repository {

    /**
     * Created on first use, on the first request.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Slots 0 to 4 become upload parts 0 to 4; "" marks an empty slot.
     */
    private val imagePaths = Array(5) { "" }
    /**
     * Stays "" until a registration succeeds.
     */
    private var appointmentId = ""
    /**
     * Shown by getMemberInfo until a registration succeeds.
     */
    private var referenceNumber = "-"

    override fun sendRegisterAppointmentToServer(data: AppointmentSenderModel, callback: Repository.ResponseRegisterAppointmentFromServer) {
        // Member is "" when no user is stored. The date and time are joined with one space, so "D"
        // and "T" become "D T". Phone takes phoneNumberOrPayorId when isPhoneNumber is set, and
        // phone otherwise.
        val body = AppointmentData(
            member = hawkPrefUtils.getUser()?.memberId ?: "",
            appointmentDate = "${data.appointment_date} ${data.appointment_time}",
            name = data.name,
            gender = data.gender,
            birthday = data.birthday,
            email = data.email,
            phone = if (data.isPhoneNumber) data.phoneNumberOrPayorId else data.phone,
            lineID = data.lineid
        )
        // A thrown error is wrapped in a BaseResponse carrying its message, so callers handle one
        // failure type.
        compositeDisposable.add(appointmentServiceAPI.registerAppointment(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: RegisterAppointmentResponseModel ->
                if (response.isSuccess) {
                    // Only a successful answer replaces the id; a failed one keeps the previous id
                    // and reference.
                    appointmentId = response.appointment_id
                    referenceNumber = response.referenceNumber
                    callback.onSuccessful(response)
                } else callback.onFailed(response)
            }, { e -> callback.onFailed(BaseResponse().apply { errMessage = e.message }) }))
    }

    override fun sendAppointmentImage(callback: Repository.ResponseAttachFileFromServer) {
        // mapIndexed keeps slot order. An empty slot, or one whose reduced image comes back null,
        // gives a null part. For example ["a","","b","",""] gives [A,null,B,null,null].
        val parts = imagePaths.mapIndexed { position, path ->
            if (path.isBlank()) null
            else imageUtils.reduceImageSize(context, path, position)?.let {
                MultipartBody.Part.createFormData("file", it.name, RequestBody.create(MediaType.parse("image/*"), it))
            }
        }
        // The appointment id goes as a text/plain part next to the five photo parts.
        compositeDisposable.add(appointmentServiceAttachFile.addAttachFile(
            RequestBody.create(MediaType.parse("text/plain"), appointmentId), parts[0], parts[1], parts[2], parts[3], parts[4])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) callback.onSuccessful(response) else callback.onFailed(response)
            }, { e -> callback.onFailed(BaseResponse().apply { errMessage = e.message }) }))
    }

    /**
     * Every answer goes to onSuccessful whatever its status; only a thrown error reaches onFailed.
     */
    override fun sendAppointment(callback: BaseRepository.ResponseFromServerCallback<BaseResponse>) {
        compositeDisposable.add(appointmentServiceAPI.sendAppointment(appointmentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> callback.onSuccessful(response) },
                { e -> callback.onFailed(BaseResponse().apply { errMessage = e.message }) }))
    }

    /**
     * Replaces whatever the slot held.
     */
    override fun addUriImageForUpload(imagePath: String, position: Int) {
        imagePaths[position] = imagePath
    }

    override fun delUriImageForUpload(position: Int) {
        imagePaths[position] = ""
    }

    /**
     * Returns "" for an empty slot.
     */
    override fun getUriImageForUpload(position: Int): String = imagePaths[position]

    override fun hasImageForNextUpload(): Boolean = imagePaths.any { it.isNotBlank() }

    /**
     * The first filled slot, or 0 when all are empty, because indexOfFirst's -1 is raised to 0.
     * For ["","","x","",""] the result is 2.
     */
    override fun imagePositionForNextUpload(): Int = imagePaths.indexOfFirst { it.isNotBlank() }.coerceAtLeast(0)

    override fun getMemberInfo(callback: Repository.LoadMemberInfo) {
        // The name is "" when no user is stored.
        callback.onLoadedMemberInfo(referenceNumber, hawkPrefUtils.getUser()?.name ?: "")
    }

    /**
     * Cancels pending requests; the container can take new ones.
     */
    override fun clear() {
        compositeDisposable.clear()
    }

    /**
     * After dispose, any later request added here is disposed at once.
     */
    override fun close() {
        compositeDisposable.dispose()
    }
}

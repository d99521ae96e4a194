/*
 * Registration data layer: the update calls store the form's gender position, member type and
 * card-ID-or-passport choice, and sendRegisterToServer later writes them, with default IDs and a
 * reformatted birthday, into the model before posting it through the account API. Other calls load
 * the province list, check whether an email is taken, and look up a payor by code through a URL
 * built from remote config. Every request subscribes on the io scheduler and delivers on the main
 * thread. Each subscription is held in one shared CompositeDisposable, so clear or close cancels
 * all pending requests.
 */
package com.valrorel.n_health.ui.register

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.helper.convertDateToPattern
import com.valrorel.n_health.helper.genderFromPostion
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.ResponseMemberModel
import com.valrorel.n_health.utils.CountryUtils
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class RepositoryImp @Inject constructor(sharedPrefUtils: SharedPrefUtils,
                                        private val countryUtils: CountryUtils,
                                        private val accountServiceAPI: AccountServiceAPI,
                                        hawkPrefUltis: HawkPerfUtils,
                                        private val remoteConfig: RemoteConfig)
    : BaseRepositoryImp(sharedPrefUtils, hawkPrefUltis), Repository {

    /**
     * Created on first use and shared by every request below; clear and close act on this same
     * container.
     */
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Raw list position, turned into a gender value by genderFromPostion only when the model is
     * prepared.
     */
    private var mGenderPos = 0

    /**
     * These defaults are what gets sent if the matching update call never runs before sending.
     */
    private var mMemberOfType = MemberOfType.B2B
    private var mPassportOrCardID = CardIDOrPassPort.CARDID


    override fun updateGenderPosition(position: Int) {
        mGenderPos = position
    }

    override fun updateMemberOfType(type: MemberOfType) {
        Timber.d("updateMemberOfType : ${type.value}")
        mMemberOfType = type
    }

    override fun updateCardIDOrPassport(type: CardIDOrPassPort) {
        mPassportOrCardID = type
    }

    override val cardIDOrPassport: CardIDOrPassPort
        get() = mPassportOrCardID

    override val memberOfType: MemberOfType
        get() = mMemberOfType

    /**
     * Blank covers empty and whitespace-only text, so "  " becomes "0000000000000" while "123" is
     * returned unchanged.
     */
    private fun AutoDefaultValue(str: String): String {
        return if(str.isBlank()) "0000000000000" else str
    }

    /**
     * Mutates the caller's model in place, so the caller's object holds the prepared values once
     * this returns.
     */
    private fun prepareRegisterModel(registerSenderModel: RegisterSenderModel){
        // Update all data in registerSenderModel
        with(registerSenderModel){
            // Reads the stored selections at send time, so the update calls must run before
            // sendRegisterToServer for their values to reach the server.
            gender = mGenderPos.genderFromPostion().value
            type_of_member = mMemberOfType.value

            // Here we just check, if user didn't fill anything in those fields, make it to default value (0000000000000)
            payor_id = AutoDefaultValue(payor_id)
            hospital_or_clinic = AutoDefaultValue(hospital_or_clinic)
            id_card = AutoDefaultValue(id_card)
            passport_id = AutoDefaultValue(passport_id)

            // Convert Date from dd/MM/yyyy to yyyy-MM-dd
            brithday = brithday.convertDateToPattern("dd/MM/yyyy", "yyyy-MM-dd")
        }
    }

    override fun sendRegisterToServer(registerSenderModel: RegisterSenderModel,
                                      callback: Repository.SendRegisterToServerCallback) {

        // Must run before the fields are read below, so the API receives the filled defaults and
        // the yyyy-MM-dd birthday.
        prepareRegisterModel(registerSenderModel)
        // The Disposable is not kept here; the observer's onSubscribe adds it to the shared
        // container instead.
        accountServiceAPI.AccountSignup(
                email = registerSenderModel.email,
                password = registerSenderModel.password,
                name = registerSenderModel.name,
                gender = registerSenderModel.gender,
                birthday = registerSenderModel.brithday,
                typeOfMember = registerSenderModel.type_of_member,
                payor_id = registerSenderModel.payor_id,
                hospital_or_clinic = registerSenderModel.hospital_or_clinic,
                idcard = registerSenderModel.id_card,
                passportNo = registerSenderModel.passport_id,
                address = registerSenderModel.address,
                province = registerSenderModel.province,
                zipcode = registerSenderModel.zipcode,
                phonenumber = registerSenderModel.phone_number)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscribeRegisterToServer(callback))
    }

    /**
     * A failure is wrapped into a BaseResponse that carries only the exception's message.
     */
    override fun getProvinceList(callback: Repository.OnLoadProvinceCallBack) {
        val disposable = countryUtils.provinceString
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ list ->
                    callback.onSuccessful(list)
                }, { e -> callback.onFailed(BaseResponse().apply { errMessage = e.message }) })

        compositeDisposable.add(disposable)
    }

    private fun subscribeRegisterToServer(callback: Repository.SendRegisterToServerCallback)
            = object : Observer<ResponseMemberModel>{
        override fun onComplete() {
            callback.onCompleted()
        }

        // A successful response whose member is null triggers no callback here; onComplete still
        // follows. On failure the server's own errMessage is passed on.
        override fun onNext(response: ResponseMemberModel) {
            if(response.isSuccess){
                response.member?.let {
                    callback.onSuccessful(it)
                }
            }else{
                val errResponse = BaseResponse().also {
                    it.errMessage = response.errMessage
                }
                callback.onFailed(errResponse)
            }
        }

        // RxJava never calls onComplete after onError, so on a transport error the callback gets
        // onFailed but not onCompleted.
        override fun onError(e: Throwable) {
            Timber.e(e)
            val errResponse = BaseResponse().also {
                it.errMessage = e.message
            }
            callback.onFailed(errResponse)
        }

        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }
    }


    /**
     * Unlike the other requests, the callback receives the raw Throwable rather than a
     * BaseResponse.
     */
    override fun checkEmailIsAlreadyInUse(email: String, callback: Repository.checkEmailIsAlreadyInUseCallback) {
        val disposable = accountServiceAPI.checkEmailIsAlreadyInUse(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            callback.onSuccess(it)
                        },
                        {
                            callback.onError(it)
                        }
                )
        compositeDisposable.add(disposable)
    }

    // Builds the verify URL for this payor code
    fun String.payorMasterGetURL(): String{
        // For payor code "A1" this yields apiVerify + "?payerCode=A1&token=" + the verify token;
        // the code is inserted as given.
        return "${remoteConfig.apiVerify}?payerCode=$this&token=${remoteConfig.getAPIVerifyToken()}"
    }

    /**
     * The full URL, query string included, goes to getPayorOrMaster.
     */
    override fun callServicePayorMaster(payorCode: String, callback: BaseRepository.ResponseFromServerCallback<PayorID>) {
        val url = payorCode.payorMasterGetURL()
        accountServiceAPI.getPayorOrMaster(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscribePayorMaster(callback))
    }


    private fun subscribePayorMaster(callback: BaseRepository.ResponseFromServerCallback<PayorID>):Observer<List<PayorID>> = object
        :Observer<List<PayorID>>{
        override fun onComplete() {
            callback.onCompleted()
        }

        // Only the first entry is used; an empty list still reports success with a default
        // PayorID, so onSuccessful fires whenever onNext runs.
        override fun onNext(t: List<PayorID>) {
            if(t.isNotEmpty()) {
                callback.onSuccessful(t[0])
            }else{
                callback.onSuccessful(PayorID())
            }
        }

        override fun onError(e: Throwable) {
            val err = BaseResponse().also { it.errMessage = e.message }
            callback.onFailed(err)
        }

        // Registered so that clear or close also cancels a pending payor lookup.
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }
    }

    /**
     * Cancels the pending requests but leaves the container usable for later calls.
     */
    override fun clear() {
        compositeDisposable.clear()
    }

    /**
     * After dispose, any subscription added later is disposed at once, so this repository should
     * not start new requests afterwards.
     */
    override fun close() {
        compositeDisposable.dispose()
    }
}

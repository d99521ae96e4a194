/*
 * Implements the profile repository. It keeps the gender, member type and ID-document choices set
 * through the update methods, fills and reformats an outgoing profile, and runs account API
 * requests on the io scheduler with results delivered on the Android main thread. Every
 * subscription's Disposable goes into one shared CompositeDisposable, which clear() empties for
 * reuse and close() disposes. Network errors, and responses whose isSuccess is false, reach the
 * caller's callback as a BaseResponse carrying only errMessage. The stored user's memberId, read
 * through hawkPerfUtils, decides whose profile is fetched or sent.
 */
package com.valrorel.n_health.ui.profile

import com.valrorel.n_health.api.AccountServiceAPI
import com.valrorel.n_health.api.BaseResponse
import com.valrorel.n_health.helper.CardIDOrPassPort
import com.valrorel.n_health.helper.GenderOfTypes
import com.valrorel.n_health.helper.MemberOfType
import com.valrorel.n_health.helper.convertDateToPattern
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.repository.BaseRepository
import com.valrorel.n_health.repository.BaseRepositoryImp
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.repository.PayorID
import com.valrorel.n_health.repository.ResponseMemberModel
import com.valrorel.n_health.repository.UpdateProfileModelSender
import com.valrorel.n_health.ui.profile.Repository.OnLoadProvinceCallBack
import com.valrorel.n_health.ui.profile.Repository.ResponseGetProfileCallback
import com.valrorel.n_health.ui.profile.Repository.ResponseUpdateProfileCallback
import com.valrorel.n_health.utils.CountryUtils
import com.valrorel.n_health.utils.HawkPerfUtils
import com.valrorel.n_health.utils.SharedPrefUtils
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * sharedPrefUtils goes only to the base class, while hawkPerfUtils is both passed there and kept
 * here for reading and saving the user.
 */
class RepositoryImp @Inject constructor(
    sharedPrefUtils: SharedPrefUtils,
    private val countryUtils: CountryUtils,
    private val accountServiceAPI: AccountServiceAPI,
    private val hawkPerfUtils: HawkPerfUtils,
    private val remoteConfig: RemoteConfig
) : BaseRepositoryImp(sharedPrefUtils, hawkPerfUtils), Repository {
    /**
     * Created on first use, it holds the subscriptions of the payor, profile and province
     * requests, so clear() and close() can stop them together.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * These defaults are used by prepareUpdateProfile until the matching update method replaces
     * them, and they persist across requests for the life of this instance.
     */
    private var mGenderOfTypes: GenderOfTypes = GenderOfTypes.MALE
    private var mMemberOfType: MemberOfType = MemberOfType.B2B
    /**
     * This value is only stored and returned through getCardIDOrPassport, and prepareUpdateProfile
     * does not read it.
     */
    private var mPassportOrCardIDOfType: CardIDOrPassPort = CardIDOrPassPort.CARDID

    override fun getMemberOfType(): MemberOfType = mMemberOfType

    override fun getCardIDOrPassport(): CardIDOrPassPort = mPassportOrCardIDOfType

    /**
     * Null, empty or whitespace-only input such as "  " becomes a string of thirteen zeros, and
     * any other value, e.g. "123", is returned unchanged.
     */
    private fun AutoDefaultValue(value: String?): String {
        var value = value
        if (value == null || value.isBlank()) {
            value = "0000000000000"
        }
        return value
    }

    /**
     * This mutates the given object in place. memberId comes from the stored user, or is an empty
     * string when none is stored. Gender and typeOfMember come from the current selections, and
     * the four identifier fields below get the zero default when blank.
     */
    private fun prepareUpdateProfile(profile: UpdateProfileModelSender) {
        val user = hawkPerfUtils.getUser()
        val memberId = user?.memberId ?: ""
        profile.memberId = memberId
        profile.gender = mGenderOfTypes.value
        profile.typeOfMember = mMemberOfType.value

        //Auto fill default value
        profile.payorID = this.AutoDefaultValue(profile.payorID)
        profile.hospitalOrClinic = this.AutoDefaultValue(profile.hospitalOrClinic)
        profile.idCard = this.AutoDefaultValue(profile.idCard)
        profile.passportNo = this.AutoDefaultValue(profile.passportNo)

        // Format date
        profile.requestDate?.convertDateToPattern("dd/MM/yyyy", "yyyy-MM-dd")
            .let { date -> profile.requestDate = date }
        // Each date field is rewritten from slash-separated day/month/year to year-month-day. A
        // null field stays null, because the safe call yields null and the plain let assigns that
        // back.
        profile.birthday?.convertDateToPattern("dd/MM/yyyy", "yyyy-MM-dd")
            .let { date -> profile.birthday = date }
        profile.collectedDate?.convertDateToPattern("dd/MM/yyyy", "yyyy-MM-dd")
            .let { date -> profile.collectedDate = date }
    }

    override fun updateCardIDOrPassport(type: CardIDOrPassPort) {
        mPassportOrCardIDOfType = type
    }

    override fun updateGenderOfType(type: GenderOfTypes) {
        mGenderOfTypes = type
    }

    override fun updateMemberOfType(type: MemberOfType) {
        mMemberOfType = type
    }

    /**
     * The GET URL is built from remote config: the verify base address, then payerCode and token
     * query parameters, so payorCode "A1" gives base?payerCode=A1&token=followed by the configured
     * token.
     */
    fun payorMasterGetURL(payorCode: String): String {
        return remoteConfig.getAPIVerify() + "?payerCode=" + payorCode + "&token=" + remoteConfig.getAPIVerifyToken()
    }

    override fun callServicePayorMaster(payorCode: String, callback: BaseRepository.ResponseFromServerCallback<PayorID>) {
        // The subscription is tracked through the observer's onSubscribe, since
        // subscribe(Observer) returns nothing to add here.
        accountServiceAPI.getPayorOrMaster(payorMasterGetURL(payorCode))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(subscribePayorMaster(callback))
    }

    override fun getProvinceList(callback: OnLoadProvinceCallBack) {
        // The lambda form of subscribe returns the Disposable, so it is added to the composite
        // explicitly instead of through onSubscribe.
        val disposable = countryUtils.getProvinceString()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ list -> callback.onSuccessful(list) },
                { e -> callback.onFailed(BaseResponse().apply { errMessage = e.message }) })
        compositeDisposable.add(disposable)
    }

    private fun subscribePayorMaster(callback: BaseRepository.ResponseFromServerCallback<PayorID>): Observer<List<PayorID>> {
        return object : Observer<List<PayorID>> {
            override fun onComplete() {
                callback.onCompleted()
            }

            override fun onError(e: Throwable) {
                val response = BaseResponse()
                response.errMessage = e.message
                callback.onFailed(response)
            }

            /**
             * Only the first entry of each emitted list is passed on, and an empty list still
             * reports success with a default-constructed PayorID.
             */
            override fun onNext(t: List<PayorID>) {
                if(!t.isEmpty()){
                    callback.onSuccessful(t.get(0))
                }else{
                    callback.onSuccessful(PayorID())
                }
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

        }
    }

    private fun subscribeSeviceUpdateProfile(callback: ResponseUpdateProfileCallback): SingleObserver<ResponseMemberModel> {
        return object : SingleObserver<ResponseMemberModel> {
            override fun onError(e: Throwable) {
                val response = BaseResponse()
                response.errMessage = e.message
                callback.onFailed(response)
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            /**
             * A response with isSuccess true hands over its member, while any other response has
             * its server errMessage wrapped as a failure.
             */
            override fun onSuccess(t: ResponseMemberModel) {
                if (t.isSuccess) {
                    val member = t.member
                    if (member != null) {
                        callback.onSuccessful(member)
                    }
                } else {
                    val response = BaseResponse()
                    response.errMessage = (t.errMessage)
                    callback.onFailed(response)
                }
            }

        }
    }

    /**
     * The profile is prepared once because both calls below send the same object. The account
     * settings are sent only after the profile update succeeded; a refused update is the answer.
     */
    override fun callServiceUpdateProfile(profile: UpdateProfileModelSender, callback: ResponseUpdateProfileCallback) {
        // This runs before the chain is built, so both requests serialize the already filled and
        // reformatted object, and the caller's object keeps those changes.
        this.prepareUpdateProfile(profile)

        // When the first request succeeds, the observer receives ChangeAccountSetting's response
        // instead, so the member reported comes from that second call.
        accountServiceAPI.UpdateProfile(profile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .flatMap { t ->
                if (!t.isSuccess) Single.just(t) else
                accountServiceAPI.ChangeAccountSetting(profile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
            }
            .subscribe(subscribeSeviceUpdateProfile(callback))

    }

    override fun callServiceGetProfile(
        callback: ResponseGetProfileCallback
    ) {
        val hawkPerfUtils = hawkPerfUtils
        val user = hawkPerfUtils.getUser()
        // With no stored user, the request is still sent with an empty member id.
        val memberID = user?.memberId ?: ""
        val apiServices = accountServiceAPI
        apiServices.GetProfile(memberID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(subscribeServiceGetProfile(callback))
    }

    private fun subscribeServiceGetProfile(callback: ResponseGetProfileCallback): SingleObserver<ResponseMemberModel> {

        return object : SingleObserver<ResponseMemberModel> {
            override fun onError(e: Throwable) {
                val response = BaseResponse()
                response.errMessage = e.message
                callback.onFailed(response)
            }

            override fun onSubscribe(d: Disposable) {
                compositeDisposable.add(d)
            }

            /**
             * This applies the same success test as the update observer: a member on success, and
             * the server errMessage as a failure otherwise.
             */
            override fun onSuccess(t: ResponseMemberModel) {
                if (t.isSuccess) {
                    val member: MemberModel? = t.member
                    if (member != null) {
                        callback.onSuccessful(member)
                    }
                } else {
                    val response = BaseResponse()
                    response.errMessage = (t.errMessage)
                    callback.onFailed(response)
                }
            }

        }
    }

    override fun updateProfile(profile: MemberModel) {
        // The saved user is what getUser later returns, so its memberId drives the following get
        // and update calls.
        hawkPerfUtils.saveUser(profile)


    }

    override fun close() {
        // After dispose, the composite disposes anything added to it, so requests started after
        // close are cancelled at once.
        compositeDisposable.dispose()
    }

    override fun clear() {
        // This cancels current requests but leaves the composite usable for new ones, unlike
        // close.
        compositeDisposable.clear()
    }

}

/*
 * Backs the lab-result menu screen: it builds a fixed three-item menu for the view, turns the
 * stored member into a query string for a web page, and fetches the member's payor profile over
 * the network. Member data and language come from the injected Repository, and the network client
 * is created once in init. Payor requests run on the IO scheduler and report back on the main
 * thread. They are held in a CompositeDisposable that clear() empties, which drops any pending
 * callbacks.
 */
package com.valrorel.n_health.ui.labresult

import com.valrorel.n_health.R
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.service.ServiceAccountAPI
import com.valrorel.n_health.service.ServiceAppointment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class LabResultMenuPresenter @Inject constructor(
        private val view: LabResultMenuContranct.View,
        private val respository: Repository
) : LabResultMenuContranct.Presenter {

    private var service: ServiceAccountAPI
    /**
     * Holds every payor request so clear() can dispose them together; after clear() the container
     * still accepts new requests.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        service = ServiceAppointment.create(ServiceAccountAPI::class.java)
    }

    override fun start() {

    }

    override fun requestLabMenuResultData() {
        view.responseLabMenuResultData(createLabResultData())
    }

    override fun stop() {
        respository.close()
    }

    override fun clear() {
        respository.clear()
        compositeDisposable.clear()
    }

    /*
    * Blank values and the default placeholder are sent as the text "null"
    * */
    private fun checkPayorIdOrIdCard(value: String?): String {
        // Null, empty or whitespace-only values all map to the literal text "null", which then
        // appears as is in the query string.
        if (value == null || value.isNullOrBlank()) {
            return "null"
        } else if (value == DEFAULT_PAYOR_ID_OR_ID_CARD) {
            return "null"
        }
        return value
    }

    override fun requestMemberParameterForWebView(callback: (payorId: String, idCard: String, parameter: String) -> Unit) {
        val data = respository.getMemberData()
        if (data != null) {
            data.run {
                val payorParam = checkPayorIdOrIdCard(payorID)
                val idCardParam = checkPayorIdOrIdCard(idCard)
                // Example: payorID equal to the default constant, idCard "1234", memberId "M1" and
                // language "en" give "?payorCode=null&idCard=1234&memberID=M1&lang=en"; a null
                // memberId is written as "null" by the string template.
                val parameter = "?payorCode=$payorParam&idCard=$idCardParam&memberID=$memberId&lang=${respository.getLanguage()}"
                Timber.e("requestMemberParameterForWebView -> $parameter")
                callback.invoke(payorParam, idCardParam, parameter)
            }
        } else {
            // With no stored member the callback is never invoked.
            view.showWarningLogInDialog()
        }
    }

    companion object {
        const val DEFAULT_PAYOR_ID_OR_ID_CARD = "0000000000000"
    }

    override fun requestProfilePayor() {
        // The member is read before subscribing, and the same object is later passed to the view
        // together with the payor list.
        val member: MemberModel = respository.getMemberData()!!
        val id: String = member.memberId!!
        val disposable = service.getProfilePayor(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        val payor = it.body()!!
                        // An unsuccessful HTTP response or a body with isSuccess false produces no
                        // view call; only errors from the stream reach the toast below.
                        if (payor.isSuccess) {
                            view.goToShowPayorList(payor.payor, member)
                        }
                    }
                }, {
                    view.showToastMessage(it.message)
                })
        compositeDisposable.add(disposable)
    }

    /*
    * Lab Result Menu Items
    * */
    private fun createLabResultData(): ArrayList<MenuData> {
        // A new list is built on each request, in the order dashboard, search result, more, with
        // ids 0 to 2.
        val menuList: ArrayList<MenuData> = arrayListOf()
        menuList.add(MenuData(
                0,
                R.string.lab_result_menu_dashboard,
                R.drawable.ic_dashboard,
                R.drawable.img_testcatalog
        ))
        menuList.add(MenuData(
                1,
                R.string.lab_result_menu_search_result,
                R.drawable.ic_lab_result,
                R.drawable.img_lab_result
        ))
        menuList.add(MenuData(
                2,
                R.string.lab_result_menu_more,
                R.drawable.ic_contact,
                R.drawable.img_contact
        ))
        return menuList
    }
}

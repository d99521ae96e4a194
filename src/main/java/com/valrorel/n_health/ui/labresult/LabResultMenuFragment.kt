/*
 * Shows the lab result menu as a list and turns taps on its items into navigation. Position 0
 * opens a dashboard web view using the path from the presenter. Position 1 asks for payors when
 * the user is logged in and shows a login warning otherwise. Position 2 opens an email chooser
 * once the presenter invokes its callback. When payors arrive through goToShowPayorList, a picker
 * dialog builds a query string that is appended to the lab result URL and opened in a web view.
 * The presenter and remote config are injected, and setupView requests the menu data.
 */
package com.valrorel.n_health.ui.labresult

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.appointment_new.SelectPayorDialog
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.repository.MemberModel
import com.valrorel.n_health.service.model.appointment.Payor
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.labresult.adapter.LabResultAdapter
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.ui.webview.WebViewFragment
import com.valrorel.n_health.utils.HawkPerfUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_labresult.view.*
import timber.log.Timber

class LabResultMenuFragment : AbstractFragment(),LabResultMenuContranct.View,LabResultAdapter.OnItemClickListener
    ,DialogAlert.OnClickDialogAlertListener {

    companion object {

        fun newInstance() = LabResultMenuFragment()
    }

    @Inject
    lateinit var presenter : LabResultMenuContranct.Presenter

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private lateinit var adapter : LabResultAdapter

    // Assigned anew on each goToShowPayorList call; reading it before the first call throws
    // UninitializedPropertyAccessException.
    lateinit var selectPayorDialog: SelectPayorDialog

    override fun setupArchitecture() = Unit

    override fun setupToolbar() {
        super.setupToolbar()
        toolbarListener?.setTitleAndArrowSubBackStart(
            title = R.string.lab_result_title,
            subBack = R.string.lab_result_back_title,
            colorArrow = android.R.color.white,
            colorText = android.R.color.white
        )
    }

    override fun getContentView(): Int = R.layout.fragment_labresult

    override fun initialization() = Unit

    override fun setupListener() = Unit

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) = Unit

    // The adapter must exist before requestLabMenuResultData runs, because
    // responseLabMenuResultData writes into this lateinit field.
    private fun setupAdapter() {
        adapter = LabResultAdapter()
        adapter.setApdapterListener(this)
        requireView().layout_recyclerView.adapter = adapter
        with(requireView().layout_recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LabResultMenuFragment.adapter
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        presenter.requestLabMenuResultData()
    }

    override fun setupView() {
        setupAdapter()
    }

    // A payor request still running when the screen goes answers no one.
    override fun onDestroyView() {
        presenter.clear()
        super.onDestroyView()
    }

    override fun responseLabMenuResultData(dao: ArrayList<MenuData>?) {
       // Hands the menu list to the adapter as a list of Any.
       adapter.setData(dao as ArrayList<Any>)
    }

    override fun goToShowPayorList(response: List<Payor>, member: MemberModel) {

        selectPayorDialog = SelectPayorDialog()
        selectPayorDialog.payorList = response
        selectPayorDialog.setClickDialog(object : SelectPayorDialog.DialogClickListener {

            override fun onClickItem(payorId: String) {
                // Example: payorId "A1", idCard "0000000000000", memberId "M9" and language "en"
                // give "?payorCode=A1&idCard=null&memberID=M9&lang=en".
                val idCard = checkPayorIdOrIdCard(member.idCard)
                val memberId = member.memberId
                val lang  = getLanguage()

                val path = "?payorCode=${checkPayorIdOrIdCard(payorId)}&idCard=$idCard&memberID=$memberId&lang=$lang"

                Timber.e("goToShowPayorList -> $path")
                Timber.e("goToShowPayorList -> $payorId")

                fragmentNavigation?.open(
                    WebViewFragment.newInstance(R.string.lab_result_title, (remoteConfig.getLabResultURL()+path))
                    ,true,
                    WebViewFragment.TAG_WEB_VIEW_FRAGMENT
                )
            }

        })
        selectPayorDialog.show(childFragmentManager, selectPayorDialog.TAG)
    }

    override fun onClickItem(position: Int) {
       // Positions follow the order of the menu items in the adapter; any other position does
       // nothing.
       when(position) {
           0 -> {
               // Only the path is used, and it is appended to the dashboard URL from remote
               // config.
               presenter.requestMemberParameterForWebView { _, _, path ->
                   fragmentNavigation?.open(
                       WebViewFragment.newInstance(R.string.lab_result_title, (remoteConfig.getLabDashBoardURL() + path))
                       ,true,
                       WebViewFragment.TAG_WEB_VIEW_FRAGMENT
                   )
               }
           }
           1 -> {
               val isLogin = HawkPerfUtils(requireContext()).userIsLogin()
               // Login state is read from HawkPerfUtils; the payor list reaches this screen
               // through the View method goToShowPayorList.
               if(isLogin) presenter.requestProfilePayor()
               else showWarningLogInDialog()
           }
           2 -> {
               // The email chooser opens only if the presenter invokes this callback, and all
               // three arguments are ignored.
               presenter.requestMemberParameterForWebView { _, _, _ ->
                   goToSenderEmail()
               }
           }
           else -> Unit
       }
    }

    private fun goToSenderEmail() {
        // If no activity can handle the intent, the ActivityNotFoundException is caught and
        // nothing is shown.
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // The mailto address comes from remote config, so the recipient can change without
                // a new build.
                data = Uri.parse("mailto:${remoteConfig.getEmailContact()}")
            }
            startActivity(Intent.createChooser(intent, getString(R.string.lab_result_choose_application_for_send_email)))
        }catch(e: ActivityNotFoundException) {
        }
    }

    override fun showWarningLogInDialog() {
        // A dialog with one OK button that also closes when the user taps outside it; its result
        // comes back through onClickDialogAlert.
        val dialog = DialogAlert.Builder
            .setMessage(getString(R.string.gr_text_login),getString(R.string.lab_result_please_login_before_used))
            .setOnClickDialogAlertListener(this)
            .setAlertType(DialogAlert.ALERT_TYPE_OK)
            .setCanceledOnTouchOutside(true)
            .build()
        dialog.show(childFragmentManager, DialogAlert.TAG)
    }

    override fun onClickDialogAlert(type: Int, action: Int) {
        // OK opens TutorialActivity with the first-launch extra set to false.
        if (action == DialogAlert.ALERT_TYPE_OK) {
            val intent = Intent(requireActivity(), TutorialActivity::class.java)
            intent.putExtra(TutorialActivity.EXTRA_IS_FIRST_LAUNCH, false)
            startActivity(intent)
        }
    }

    // Null, blank or the all-zero thirteen-digit value becomes the literal text "null" for the
    // query string; for example "123" stays "123" and "  " becomes "null".
    private fun checkPayorIdOrIdCard(payorIdOrIdCard:String?) : String {
        return if(payorIdOrIdCard.isNullOrBlank() || payorIdOrIdCard == "0000000000000") "null"
        else payorIdOrIdCard
    }

    fun getLanguage(): String {
        // Gives the language code of the default locale, such as "en", and not the country.
        return Locale.getDefault().language
    }
}

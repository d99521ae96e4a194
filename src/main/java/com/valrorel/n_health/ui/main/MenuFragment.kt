/*
 * Shows the main menu screen: a list of menu entries supplied by the presenter, a toolbar with
 * profile and settings actions, and a privacy policy dialog guarded by a shared flag. setupView
 * attaches the injected adapter to the RecyclerView, then asks the presenter for the menu, which
 * comes back through showMainMenu. A tapped row index goes to onClickItem, which asks
 * navigationToMenuScreen for a fragment to open; that helper also starts some screens itself
 * through openProduct. When no fragment comes back and the index is 6, a map directions link is
 * opened, falling back to store pages when no app handles it.
 */
package com.valrorel.n_health.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.privacypolicy.PrivacyPolicyDialog
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.ui.appointment_new.condition.ConditionAppointmentFragment
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.baseui.AbstractFragment
import com.valrorel.n_health.ui.baseui.OnToolbarListener
import com.valrorel.n_health.ui.ecomproduct.PackageFragment
import com.valrorel.n_health.ui.labresult.LabResultMenuFragment
import com.valrorel.n_health.ui.main.adapter.MenuAdapter
import com.valrorel.n_health.ui.profile.ProfileActivity
import com.valrorel.n_health.ui.setting.SettingFragment
import com.valrorel.n_health.ui.webview.WebViewFragment
import com.valrorel.n_health.utils.HawkPerfUtils

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class MenuFragment : AbstractFragment(), MenuContract.View,
    MenuAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Field-injected; MenuModule binds these contract types, and reading any lateinit field before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MenuContract.Presenter
    @Inject
    lateinit var adapter: MenuAdapter

    @Inject
    lateinit var hawkPerfUtils: HawkPerfUtils

    @Inject
    lateinit var remoteConfig: RemoteConfig


    override fun getContentView(): Int {
        return R.layout.fragment_menu
    }

    override fun onRestoreSaveInstanceState(savedInstanceState: Bundle?) {
    }

    override fun setupArchitecture() {
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // The presenter is asked about the remembered user before the toolbar is styled;
        // showProfileIcon and hideProfileIcon below are the view methods that change the profile
        // image.
        presenter.checkRememberUser()
        toolbarListener?.apply {
            setTitleToolbarDrawable(R.drawable.ic_n_health)
            setTitleToobarColor(android.R.color.white)

            setToolbarIconEnd(R.drawable.ic_settings, R.color.colorPrimaryDark)
            showDivider()
            onClickToolbarListener(object : OnToolbarListener.ToolbarOnClickListener {
                override fun onClickToolbar(toolbar: AbstractActivity.ToolbarTypes) {
                    // START opens the profile activity, END (the settings icon set above) opens
                    // settings, and CENTER taps do nothing.
                    when (toolbar) {
                        AbstractActivity.ToolbarTypes.START -> {
                            goToProfileScreen()
                        }
                        AbstractActivity.ToolbarTypes.END -> {
                            goToSettingScreen()
                        }
                        AbstractActivity.ToolbarTypes.CENTER -> Unit
                    }
                }
            })
        }

    }

    override fun showProfileIcon() {
        toolbarListener?.setShowImageProfile(R.drawable.ic_profile_default)
    }

    override fun hideProfileIcon() {
        toolbarListener?.hideProfileIcon()

    }

    override fun initialization() {
    }

    override fun goToSettingScreen() {
        fragmentNavigation?.open(
            SettingFragment.newInstance(),
            true
        )
    }

    override fun goToProfileScreen() {
        // An explicit intent naming ProfileActivity, so the profile opens as its own activity
        // rather than through fragmentNavigation.
        val intent = Intent().apply { setClass(requireContext(), ProfileActivity::class.java) }
        startActivity(intent)
    }


    override fun setupListener() {

    }

    private fun setupAdapter() {
        adapter.apply {
            setApdapterListener(this@MenuFragment)

        }

        // requireView throws IllegalStateException before the fragment's view exists, so this must
        // run only from setupView or later.
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).adapter = adapter
        // A fixed size lets the RecyclerView skip re-measuring itself when item content changes,
        // and with nested scrolling off the list does not dispatch nested scroll events to its
        // parent.
        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).setHasFixedSize(true)

        requireView().findViewById<RecyclerView>(R.id.layout_recyclerView).isNestedScrollingEnabled = false

    }

    override fun setupView() {
        // The adapter is attached before getMainMenu, so data delivered to showMainMenu goes into
        // an adapter that is already on the list.
        setupAdapter()
        presenter.getMainMenu()
        showPrivacyPolicyDialog()
    }

    override fun showMainMenu(dao: List<MenuModel.MenuData>?) {
        // A null list is passed straight through; how it is rendered is decided by MenuAdapter.
        adapter.setDao(dao)

    }

    /**
     * Positions 1 and 3 navigate inside navigationToMenuScreen and return null. Lab result (2)
     * opens untagged; web view entries 0, 4 and 5 open under TAG_WEB_VIEW_FRAGMENT.
     */
    override fun onClickItem(position: Int) {
        // Only indices 0, 2, 4 and 5 produce a fragment here; every other index yields null and
        // lands in the run block.
        navigationToMenuScreen(position)?.let { it ->
            fragmentNavigation?.apply {
                if (position == 1 || position == 2)
                    open(
                        it,
                        true
                    )
                else
                    open(
                        it,
                        true,
                        WebViewFragment.TAG_WEB_VIEW_FRAGMENT
                    )
            }
        } ?: run {
            // Index 6 is the only one with an action on the null path; any other unmatched index
            // is ignored.
            if (position == 6) {
                navigateToGoogleMap()
            }
        }
    }

    private fun navigateToGoogleMap() {

        try {
            // Builds an https directions link with api=1 and a fixed latitude,longitude
            // destination; ACTION_VIEW lets any app that handles the link open it.
            val builder = Uri.Builder().scheme("https")
                .authority("www.google.com")
                .appendPath("maps").appendPath("dir").appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter(
                    "destination",
                    "13.744918,100.584901"
                )
            startActivity(Intent(Intent.ACTION_VIEW, builder.build()))
        } catch (e: ActivityNotFoundException) {
            // With no handler for the link, fall back to the store page held in a string resource.
            navigateToGoogleMapInGooglePlayStore()
        }

    }

    private fun navigateToGoogleMapInGooglePlayStore() {
        try {
            requireActivity()
                .startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.gr_google_map_in_app_play_store))
                    )
                )
        } catch (e: ActivityNotFoundException) {
            navigateToGoogleMapInBrowser()
        }
    }

    /**
     * Last step of the fallback chain; if this also finds no handler, the exception is swallowed
     * and the tap shows nothing.
     */
    private fun navigateToGoogleMapInBrowser() {
        try {
            requireActivity()
                .startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.gr_google_map_in_web_play_store))
                    )
                )
        } catch (e: ActivityNotFoundException) {
        }
    }


    private fun navigationToMenuScreen(position: Int): AbstractFragment? {
        var fragment: AbstractFragment? = null
        // Runs before the when for every index, so the screens for 1 and 3 open even though the
        // caller receives nothing to open.
        openProduct(position)
        when (position) {

            0 -> {
                //CATALOG
                val typeOfMember = hawkPerfUtils.getUser()?.typeOfMember ?: ""
                Timber.e("typeOfMember -> $typeOfMember")
                // The member type is appended as the type query value, e.g. base URL X with member
                // type A gives X?type=A, and with no stored user or member type it gives X?type=.
                fragment = WebViewFragment.newInstance(
                    R.string.catalog_title,
                    remoteConfig.getTestCatalogURL() + "?type=" + typeOfMember
                )

            }
            2 -> {
                //LAB RESULT
                fragment = LabResultMenuFragment.newInstance()
            }
            4 -> {
                //ARTICLE
                val articleUrl: String = Locale.getDefault().let {
                    // The URL is chosen from the device default locale at tap time: language "th"
                    // gives the Thai article URL, any other language the English one.
                    if (it.language == "th")
                        remoteConfig.getArticlesThUrl()
                    else
                        remoteConfig.getArticlesEnUrl()
                }
                fragment = WebViewFragment.newInstance(R.string.article_title, articleUrl)
            }
            5 -> {
                //NHEALTHOFFICIAL
                val nhealthofficial = remoteConfig.getNHealthOfficialURL()
                fragment =
                    WebViewFragment.newInstance(R.string.menu_data_nhealth_official, nhealthofficial)
            }
        }
        return fragment
    }

    private fun openProduct(position: Int) {
        when (position) {
            1 -> {
                fragmentNavigation?.opens(
                    ConditionAppointmentFragment.newInstance(),
                    true
                )
            }
            3 -> {
                fragmentNavigation?.opens(
                    PackageFragment.newInstance(),
                    true
                )
            }
        }
    }


    override fun showLoadingOnRecycleView() {
        // Shows the spinner; the hide method uses GONE, so the bar takes no layout space while
        // hidden.
        requireView().findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility = View.VISIBLE
    }

    override fun hideLoadingOnRecycleView() {
        requireView().findViewById<ProgressBar>(R.id.layout_recyclerProgress).visibility = View.GONE
    }

    companion object {

        /**
         * Takes no arguments; the fragment gets its dependencies from injection, not from a
         * bundle.
         */
        fun newInstance(): Fragment {
            return MenuFragment()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    private fun showPrivacyPolicyDialog() {
        // compareAndSet atomically flips the flag from false to true and succeeds only when it was
        // false, so the dialog is skipped on later setupView calls while the flag stays true; the
        // flag lives on the injected RemoteConfig, not on this fragment.
        if (remoteConfig.isShowPrivacyPolicyDialog.compareAndSet(false, true)) {
            // Shown through childFragmentManager, so the dialog is tied to this fragment's
            // lifecycle.
            PrivacyPolicyDialog.Builder
                .build()
                .show(childFragmentManager, PrivacyPolicyDialog.TAG_PRIVACY_POLICY)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}

/*
 * Splash screen that starts three independent asynchronous Firebase tasks during setup. They fetch
 * the messaging instance token, read a dynamic link from the launch intent, and build a short
 * dynamic link that is only logged. A received link triggers a remote config fetch, and a
 * successful fetch hands control to the presenter's version check. The presenter answers through
 * the view contract: navigation, the update dialog or the store launch. onResume and onPause start
 * and pause the presenter's delay, onDestroy stops the presenter, and the update dialog's clicks
 * are routed back to the presenter by alert type.
 */
package com.valrorel.n_health.ui.splashscreen

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalertupdate.DialogAlertUpdate
import com.valrorel.n_health.remoteconfig.RemoteConfig
import com.valrorel.n_health.ui.baseui.AbstractActivity
import com.valrorel.n_health.ui.main.MainActivity
import com.valrorel.n_health.ui.tutorial.TutorialActivity
import com.valrorel.n_health.utils.SystemUtils
import javax.inject.Inject
import timber.log.Timber

class SplashScreenActivity : AbstractActivity<SplashScreenContracts.Presenter>(),
    SplashScreenContracts.View, DialogAlertUpdate.OnClickDialogAlertUpdateListener {

    /**
     * Holds the dialog last built by showDialogAlertUpdate and stays null until then.
     */
    var dialogAlertUpdate: DialogAlertUpdate? = null

    /**
     * Set by injection, and reading a lateinit field before injection runs throws.
     */
    @Inject
    lateinit var mRemoteConfig: RemoteConfig

    @Inject
    lateinit var mSystemUtils: SystemUtils

    @Inject
    override lateinit var presenter: SplashScreenContracts.Presenter

    override fun getContentView(): Int = R.layout.activity_splashscreen

    override fun initialization() {
    }

    override fun setupArchitecture() {
    }

    /**
     * Each call starts its own asynchronous Firebase task, so their listeners can complete in any
     * order.
     */
    override fun setupView() {
        getTokenFCM()

        receiveDynamicLink()
        generateDynamicLink()
    }

    override fun setupListener() {
    }

    private fun getTokenFCM() {
        val firebaseID = FirebaseInstanceId.getInstance()

        // On failure the exception is logged; on success !! throws if the task still carries a
        // null result.
        firebaseID.instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (!task.isSuccessful) {
                Timber.e("FCM TOKEN Failed : " + task.exception)
            } else {
                task.result!!
                // The token itself is a credential and is not written to the log
                Timber.e("FCM TOKEN received")
            }
        }
    }

    /**
     * finish removes the splash from the back stack, so pressing Back in the tutorial does not
     * return here; navigateToMain does the same.
     */
    override fun navigateToTutorial() {
        startActivity(Intent(this, TutorialActivity::class.java))
        finish()
    }

    override fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * A successful fetch hands navigation to the presenter's version check. A failed fetch reaches
     * both the else branch and the failure listener; only the else branch opens the tutorial.
     */
    override fun fetchRemoteConfig() {
        // when fetch remote config success open application
        // when fetch remote config fail open application.
        val firebaseRemoteConfig: FirebaseRemoteConfig = mRemoteConfig.setupRemoteConfig()

        // fetch takes a cache expiration in seconds from fetchTime, and cached values newer than
        // that are reused without a network request.
        firebaseRemoteConfig.fetch(mRemoteConfig.fetchTime).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                mRemoteConfig.active()
                presenter.checkVersionApp()
            } else {
                navigateToTutorial()
            }
        }.addOnFailureListener { e: Exception ->
            Timber.e(e)
        }
    }

    /**
     * The dialog is built non-cancelable and full screen, with this activity as its click
     * listener, so the user's choice comes back through onClickAlertUpdate.
     */
    override fun showDialogAlertUpdate(message: String, alertType: Int) {
        dialogAlertUpdate = DialogAlertUpdate.Builder.isOutSlideCancel(false).isCancelable(false).isFullScreen(true)
            .setSkipMessage(this, R.string.update_skip)
            .setForceMessage(this, R.string.update_force)
            .setMessage(getString(R.string.update_version),message)
            .setAlertUpdateType(alertType)
            .setOnClickListener(this)
            .build()

        dialogAlertUpdate?.let {
            it.show(supportFragmentManager,it.TAG)
        }
    }

    /**
     * Starting the delay here and pausing it in onPause ties it to the activity's foreground
     * state.
     */
    override fun onResume() {
        super.onResume()
        presenter.startDelayToTutorial()
    }

    override fun onPause() {
        super.onPause()
        presenter.pauseDelayToTutorial()
    }

    /**
     * presenter.stop runs before super.onDestroy, while the activity is still intact.
     */
    override fun onDestroy() {
        presenter.stop()
        super.onDestroy()
    }

    /**
     * For alertType 1, any action opens the store. For alertType 2, skip continues and update
     * opens the store. Other combinations do nothing.
     */
    override fun onClickAlertUpdate(action: Int, alertType: Int) {
        when {
            alertType == 1 -> presenter.openGooglePlayStore()
            alertType == 2 && action == DialogAlertUpdate.ALERT_TYPE_CONFIRM_SKIP -> presenter.continueToOpenApplication()
            alertType == 2 && action == DialogAlertUpdate.ALERT_TYPE_CONFIRM_UPDATE -> presenter.openGooglePlayStore()
        }
    }

    /**
     * Delegates to SystemUtils with this activity as the context.
     */
    override fun openGooglePlayStore() {
        mSystemUtils.openGooglePlay(this@SplashScreenActivity)
    }

    // Receive Dynamic Link
    private fun receiveDynamicLink() {
        // getDynamicLink reads the link carried by the launching intent, and listeners registered
        // with the activity are removed when it stops.
        val pendingDynamicLinkData: Task<PendingDynamicLinkData> = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        pendingDynamicLinkData.addOnSuccessListener(this@SplashScreenActivity) { pendingDynamicLinkData: PendingDynamicLinkData? ->
            if (pendingDynamicLinkData != null) {
                val deepLink: Uri? = pendingDynamicLinkData.link
                deepLink.toString()
                Timber.e("receiveDynamicLink -> $deepLink")

                fetchRemoteConfig()
            }
        }.addOnFailureListener(this@SplashScreenActivity) { e: Exception ->
            Timber.e("getDynamicLink:onFailure $e")
        }
    }

    // Generate Dynamic Link
    private fun generateDynamicLink() {
        // Requests a short link for a fixed target with Android and iOS parameters and a social
        // title, and the outcome is only logged.
        val dynamicLink: Task<ShortDynamicLink> = FirebaseDynamicLinks.getInstance()
            .createDynamicLink()
            .setLink(Uri.parse("https://www.app.example"))
            .setDomainUriPrefix("https://links.app.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.example.app").build())
            .setIosParameters(DynamicLink.IosParameters.Builder("com.example.app")
                .setCustomScheme("exampleapp")
                .setAppStoreId("APP_STORE_ID")
                .build())
            .setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder().setTitle("exampleapp").build())
            .buildShortDynamicLink()

        dynamicLink.addOnCompleteListener { task: Task<ShortDynamicLink> ->
            if (task.isSuccessful) {
                // Within the success branch, !! still throws if the result is null.
                val shortLink: ShortDynamicLink = task.result!!
                Timber.e("GenerateLink : " + shortLink.shortLink)
            }
        }.addOnFailureListener { e: Exception ->
            Timber.e("Failure " + e.message)
        }
    }
}

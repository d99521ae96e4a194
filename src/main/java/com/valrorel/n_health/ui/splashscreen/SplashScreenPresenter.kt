/*
 * Decides what the splash screen does next: a pausable timer first asks the view to fetch remote
 * config, and checkVersionApp reads the remote config values. It then either reports missing
 * server settings, shows an update dialog, or routes to main or tutorial by login state. The
 * timer's subscription lives in compositeDelayTime. The fields time and delayTime carry the
 * remaining delay between pause and start calls.
 */
package com.valrorel.n_health.ui.splashscreen

import com.valrorel.n_health.remoteconfig.RemoteConfig

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SplashScreenPresenter @Inject constructor(private val view: SplashScreenContracts.View,
                                                private val repository: Repository,
                                                private val mRemoteConfig: RemoteConfig) : SplashScreenContracts.Presenter {

    // Holds the remaining delay before the timer starts and the start timestamp while it runs
    private var time = 300L
    /**
     * The delay used by the timer now running; pauseDelayToTutorial subtracts the elapsed time
     * from it to find what is left.
     */
    private var delayTime = 0L

    /**
     * Only the timer subscription is added here, in onSubscribe, so clear() cancels a pending
     * timer without touching anything else.
     */
    private val compositeDelayTime by lazy { CompositeDisposable() }
    private val compositeRemoteConfig by lazy  { CompositeDisposable() }

    /**
     * Shared by every timer started in startDelayToTutorial: completion asks the view to fetch
     * remote config, and errors are ignored.
     */
    private val subscribeCompletable = object : CompletableObserver {
        override fun onComplete() {
            view.fetchRemoteConfig()
        }

        override fun onSubscribe(d: Disposable) {
            compositeDelayTime.add(d)
        }

        override fun onError(e: Throwable) {
        }
    }

    /**
     * Disposing ends both containers for good, unlike clear(), which leaves compositeDelayTime
     * usable for a later timer.
     */
    override fun stop() {
        compositeDelayTime.dispose()
        compositeRemoteConfig.dispose()
    }

    override fun clear() {
        compositeDelayTime.clear()
    }

    /**
     * A blank API server or attach-file value stops here with an error dialog. Otherwise a remote
     * Android version above 20 goes to the update-type check, and anything else opens the app.
     */
    override fun checkVersionApp() {
        if (isHaveDefaultRemoteConfig()) {
            if (isApplicationHasNewVersion()) {
                checkForForceUpdateVersion()
            } else {
                continueToOpenApplication()
            }
        } else {
            view.showAlertDialog("Error", "The application can't get data from remoteconfig.")
        }
    }

    private fun isHaveDefaultRemoteConfig(): Boolean {
        return !(mRemoteConfig.getAPIServer().isBlank() || mRemoteConfig.getAPIServerAttachFile().isBlank())
    }

    private fun isApplicationHasNewVersion(): Boolean {
        return mRemoteConfig.getAndroidVersion() > 20
    }

    private fun checkForForceUpdateVersion() {
        val messageUpdate: String

        // Thai devices get the Thai update text; every other language gets the English text.
        val local = Locale.getDefault()

        if (local.language == "th") {
            messageUpdate = mRemoteConfig.getMessageUpdateThai()
        } else {
            messageUpdate = mRemoteConfig.getMessageUpdateEnglish()
        }

        // Update type 2 shows dialog mode 1, and type 1 shows mode 2. Any other type opens the
        // app as without an update.
        if (mRemoteConfig.getUpdateType().toInt() == 2) {
            view.showDialogAlertUpdate(messageUpdate, 1)
        } else if (mRemoteConfig.getUpdateType().toInt() == 1){
            view.showDialogAlertUpdate(messageUpdate, 2)
        } else{
            continueToOpenApplication()
        }
    }

    override fun startDelayToTutorial(){

        // Example: the first start waits 300 ms; if paused 120 ms later, time becomes 180, so the
        // next start waits only the remaining 180 ms.
        delayTime = time

        Completable.timer(delayTime, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .subscribe(subscribeCompletable)

        time = System.currentTimeMillis()
    }

    /**
     * Cancels the pending timer, then converts time from the start timestamp back to the delay
     * still left.
     */
    override fun pauseDelayToTutorial() {
        clear()
        time = delayTime - (System.currentTimeMillis() - time)
    }

    /**
     * Logged-in users go straight to main; everyone else sees the tutorial.
     */
    private fun checkUserIsLogin() {
        if (repository.userIsLogin()) {
            view.navigateToMain()
        } else {
            view.navigateToTutorial()
        }
    }

    override fun openGooglePlayStore() {
        view.openGooglePlayStore()
    }

    override fun continueToOpenApplication() {
        checkUserIsLogin()
    }

    override fun start() {

    }

}

/*
 * A base activity that builds each screen in a fixed order, drives a shared toolbar layout, and
 * implements the BaseView calls for dialogs, toasts and network errors. onCreate asks the subclass
 * for a layout, then calls setupArchitecture, sets the layout, and stores the view with id
 * layout_toolbar through setSupportToolbar. It then calls setupView and setupListener, and calls
 * initialization only on a fresh start. Every toolbar helper reads the stored toolbar and does
 * nothing while it is null, so these helpers only take effect after onCreate has stored it.
 * onStart registers the activity with the application for network callbacks, and
 * onInternetUnavailable closes the progress dialog, clears the presenter and shows an alert.
 */
package com.valrorel.n_health.ui.baseui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valrorel.n_health.R
import com.valrorel.n_health.custom.dialog.dialogalert.DialogAlert
import com.valrorel.n_health.custom.dialog.progressdialog.ProgressDialog
import com.valrorel.n_health.helper.LanguageHelper
import com.valrorel.n_health.ui.BaseApplication
import com.valrorel.n_health.ui.BasePresenter
import com.valrorel.n_health.ui.BaseView
import com.valrorel.n_health.ui.baseui.exception.NotSetLayoutException
import com.valrorel.n_health.ui.webview.WebViewFragment
import com.valrorel.n_health.utils.AndroidUtils
import com.valrorel.n_health.utils.KeyboardUtils
import com.valrorel.n_health.utils.NetworkInterceptorListener
import com.valrorel.n_health.utils.ToastUtils
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import de.hdodenhof.circleimageview.CircleImageView
import javax.inject.Inject

abstract class AbstractActivity<out P : BasePresenter> : AppCompatActivity(),
  OnToolbarListener, HasSupportFragmentInjector, BaseView,
  NetworkInterceptorListener {
  /**
   * Returned by supportFragmentInjector so that fragments in this activity can be injected; as a
   * lateinit property it throws if read before injection has set it.
   */
  @Inject
  lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
  abstract val presenter: P
  /**
   * Set only by setSupportToolbar; while it is null, every toolbar helper below is a no-op.
   */
  private var baseToolbar: Toolbar? = null
  /**
   * Holds the dialog from the latest showProgressDialog call, so a later call or
   * dismissProgressDialog can close it.
   */
  private var progressDialog: ProgressDialog? = null
  /**
   * Returning null makes onCreate throw NotSetLayoutException before any setup method runs.
   */
  @LayoutRes
  abstract fun getContentView(): Int?

  abstract fun setupArchitecture()
  abstract fun initialization()
  abstract fun setupView()
  abstract fun setupListener()

  enum class ToolbarTypes {
    START, END, CENTER
  }

  @ColorRes
  open fun colorToolbar() = R.color.colorPrimary

  @ColorRes
  open fun colorStatusBar() = R.color.colorPrimaryDark

  /**
   * Wraps the context through LanguageHelper before the activity uses it, so resources load with
   * the language that helper applies; a null context is passed on unchanged.
   */
  override fun attachBaseContext(newBase: Context?) {
    if (newBase != null) {
      super.attachBaseContext(LanguageHelper.onAttach(newBase))
    } else {
      super.attachBaseContext(newBase)
    }
  }

  override fun supportFragmentInjector(): AndroidInjector<Fragment> {
    return fragmentDispatchingAndroidInjector
  }

  /**
   * Runs on every start, so the activity started most recently is the one the application calls
   * with network events.
   */
  override fun onStart() {
    super.onStart()
    (applicationContext as BaseApplication).networkInterceptorListener = this
  }

  override fun hideLoadingOnRecycleView() {
  }

  override fun showLoadingOnRecycleView() {
  }

  /**
   * Shows the toolbar, paints it with colorToolbar(), and makes it the action bar; a null toolbar
   * leaves baseToolbar null and disables the toolbar helpers.
   */
  override fun setSupportToolbar(toolbar: Toolbar?) {
    this.baseToolbar = toolbar
    this.baseToolbar?.visibility = View.VISIBLE
    this.baseToolbar?.setBackgroundResource(colorToolbar())
    setSupportActionBar(toolbar)
  }

  /**
   * A null color falls back to white.
   */
  private fun setTitleCenter(@StringRes title: Int, @ColorRes color: Int? = null) {
    baseToolbar?.run {
      findViewById<TextView>(R.id.toolbar_textview_center).apply {
        visibility = View.VISIBLE
        setText(title)
        setTextColor(ContextCompat.getColor(context, color ?: android.R.color.white))
      }
    }
  }

  /**
   * A null drawable falls back to the back arrow, and a null color falls back to white.
   */
  private fun setTitleICStart(@DrawableRes drawable: Int?, @ColorRes color: Int?) {
    baseToolbar?.run {
      findViewById<ImageView>(R.id.toolbar_icon_start).apply {
        visibility = View.VISIBLE
        setImageDrawable(
            ContextCompat.getDrawable(this@AbstractActivity, drawable ?: R.drawable.ic_arrow_back_black_24dp))
        setColorFilter(ContextCompat.getColor(this@AbstractActivity, color ?: android.R.color.white),
            PorterDuff.Mode.SRC_IN)
      }
    }
  }

  /**
   * Always shows the back arrow, because it passes a null drawable, tinted with startColor; a null
   * title leaves the center text untouched.
   */
  override fun setTitleAndArrowBackStart(@StringRes title: Int?, @ColorRes color: Int?,
      @ColorRes startColor: Int?) {
    setTitleICStart(null, startColor)
    title?.let {
      setTitleCenter(it, color)
    }
  }


  /**
   * Repaints the background with colorPrimaryDark, replacing colorToolbar(). The subtitle goes in
   * the start text view and takes startColor, not color, falling back to white.
   */
  override fun setTitleAndArrowSubBackStart(title: Int, @StringRes subTitle: Int?,
      @ColorRes color: Int?, @ColorRes startColor: Int?) {
    setTitleToobarColor(R.color.colorPrimaryDark)
    setTitleICStart(null, startColor)
    setTitleCenter(title, color)
    subTitle?.takeIf { baseToolbar != null }?.run {
      baseToolbar?.findViewById<TextView?>(R.id.toolbar_textview_start)?.let {
        it.visibility = View.VISIBLE
        it.setText(this)
        it.setTextColor(ContextCompat.getColor(it.context, startColor ?: android.R.color.white))
      }
    }
  }


  /**
   * The start icon and the profile image both report START, so a listener cannot tell them apart.
   * With a null listener the click handlers are still attached but do nothing.
   */
  override fun onClickToolbarListener(
      onToolbarListener: OnToolbarListener.ToolbarOnClickListener?) {
    baseToolbar?.run {
      findViewById<ImageView>(R.id.toolbar_icon_start).apply {
        setOnClickListener {
          onToolbarListener?.onClickToolbar(ToolbarTypes.START)
        }
      }
      findViewById<ImageView>(R.id.toolbar_icon_end).apply {
        setOnClickListener {
          onToolbarListener?.onClickToolbar(ToolbarTypes.END)

        }
      }
      findViewById<ImageView>(R.id.toolbar_icon_center).apply {
        setOnClickListener {
          onToolbarListener?.onClickToolbar(ToolbarTypes.CENTER)

        }
      }
      findViewById<CircleImageView>(R.id.cmv_profile).apply {
        setOnClickListener {
          onToolbarListener?.onClickToolbar(ToolbarTypes.START)

        }
      }
    }
  }

  /**
   * Hides the start icon and shows the profile image with the default profile drawable in its
   * place; nothing changes while no toolbar is stored.
   */
  override fun setShowImageProfile(image: Int?) {
    baseToolbar?.let {
      findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.GONE
      findViewById<CircleImageView>(R.id.cmv_profile).apply {
        visibility = View.VISIBLE
        setImageDrawable(ContextCompat.getDrawable(this@AbstractActivity, R.drawable.ic_profile_default))
      }
    }
  }

  override fun hideProfileIcon() {
    baseToolbar?.let {
      findViewById<ImageView>(R.id.toolbar_icon_start).visibility = View.GONE
      findViewById<CircleImageView>(R.id.cmv_profile).visibility = View.GONE
    }
  }


  /**
   * A null title, or no stored toolbar, leaves the current center text as it is.
   */
  override fun setTitleToolbar(title: String?) {
    title?.takeIf { baseToolbar != null }?.run {
      baseToolbar?.findViewById<TextView?>(R.id.toolbar_textview_center)?.let {
        it.visibility = View.VISIBLE
        it.text = this
      }
    }
  }

  /**
   * A null drawable falls back to the app's ic_n_health icon.
   */
  override fun setTitleToolbarDrawable(@DrawableRes drawable: Int?) {
    baseToolbar?.run {
      findViewById<ImageView>(R.id.toolbar_icon_center).apply {
        visibility = View.VISIBLE
        setImageDrawable(ContextCompat.getDrawable(this@AbstractActivity, drawable ?: R.drawable.ic_n_health))
      }
    }
  }

  /**
   * A null drawable leaves the end icon as it was, neither shown nor hidden. A null color keeps
   * whatever color filter the view already had.
   */
  override fun setToolbarIconEnd(@DrawableRes drawable: Int?, color: Int?) {
    baseToolbar?.let { toolbar ->
      val view = toolbar.findViewById<ImageView>(R.id.toolbar_icon_end)
      drawable?.let { drawableItem ->
        view.run {
          visibility = View.VISIBLE
          setImageDrawable(
              ContextCompat.getDrawable(this@AbstractActivity, drawableItem))
          color?.let { colorItem ->
            setColorFilter(ContextCompat.getColor(this@AbstractActivity, colorItem),
                PorterDuff.Mode.SRC_IN)
          }
        }
      }
    }
  }

  override fun setToolbarIconStart(@DrawableRes start: Int?, color: Int?) {
    baseToolbar?.let { toolbar ->
      val view = toolbar.findViewById<ImageView>(R.id.toolbar_icon_start)
      start?.let { drawableItem ->
        view.run {
          visibility = View.VISIBLE
          setImageDrawable(
              ContextCompat.getDrawable(this@AbstractActivity, drawableItem))
          color?.let { colorItem ->
            setColorFilter(ContextCompat.getColor(this@AbstractActivity, colorItem),
                PorterDuff.Mode.SRC_IN)
          }
        }
      }
    }
  }

  /**
   * setupArchitecture runs before the layout is set. The toolbar can only be found after
   * setContentView, and setupView and setupListener come after that so they can rely on the
   * toolbar.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    AndroidUtils.statusBarThemeDark(this, ContextCompat.getColor(this, colorStatusBar()))
    val contentView = getContentView()
    contentView?.run {
      setupArchitecture()
      setContentView(this)
      setSupportToolbar(findViewById<Toolbar>(R.id.layout_toolbar))
      setupView()
      setupListener()
      // A fresh launch with no saved state runs initialization. After a recreation, such as a
      // rotation, the saved Bundle is handed to onRestoreInstanceState instead.
      if (null == savedInstanceState) {
        initialization()
      } else {
        onRestoreInstanceState(savedInstanceState)
      }
    } ?: throw NotSetLayoutException()
  }

  /**
   * A null color falls back to colorPrimaryDark.
   */
  override fun setTitleToobarColor(color: Int?) {
    baseToolbar?.apply {
      setBackgroundResource(color ?: R.color.colorPrimaryDark)
    }
  }

  override fun showDivider() {
    baseToolbar?.run {
      findViewById<View>(R.id.toolbar_line_divider)?.apply {
        visibility = View.VISIBLE
      }
    }
  }

  /**
   * Returns true when a visible fragment consumed the back press, and false when the caller should
   * run its default back handling. Fragments are checked from last added to first, and only
   * visible ones count. For example, a visible fragment with two child back-stack entries and no
   * web view pops one entry and returns true.
   */
  protected fun handleFragmentToBackStack(supportFragment: FragmentManager): Boolean {
    supportFragment.fragments.also {
      for (i in it.indices.reversed()) {
        val childFragment = it[i]
        if (childFragment.isVisible) {
          childFragment.childFragmentManager.let { childSupportFragment ->
            val backStackCount = childSupportFragment.backStackEntryCount
            val childSupportWebFragment = childFragment.childFragmentManager.findFragmentByTag(
                WebViewFragment.TAG_WEB_VIEW_FRAGMENT)
            when (childSupportWebFragment) {
              null -> {
                if (backStackCount > 0) {
                  childFragment.childFragmentManager.popBackStack()
                  return true
                }
              }
              else -> {
                // A fragment found under the web view tag that is not a WebViewFragment consumes
                // nothing, and the loop moves on to earlier fragments.
                when (childSupportWebFragment) {
                  is WebViewFragment -> {
                    // If the web view reports it can go back, the press counts as handled and the
                    // child back stack is not popped.
                    if (childSupportWebFragment.canGoBack()) {
                      return true
                    } else if (backStackCount > 0) {
                      childFragment.childFragmentManager.popBackStack()
                      return true
                    }
                  }
                }
              }
            }
          }
        }
      }
      // No visible fragment had a web view that could go back or a non-empty child back stack.
      return false
    }
  }

  /**
   * Hide keyBoard
   */
  fun hideKeyBoard() {
    KeyboardUtils.hide(this)
  }

  /**
   * The keyboard is hidden while the activity is still valid, before the superclass tears it down.
   */
  override fun onDestroy() {
    hideKeyBoard()
    super.onDestroy()
  }

  /**
   * Each call closes the dialog shown before and creates a new one, so dismissProgressDialog
   * closes the only one. The dialog cannot be cancelled by the user.
   */
  override fun showProgressDialog() {
    progressDialog?.dismiss()
    progressDialog = ProgressDialog().apply {
      this.isCancelable = false
    }
    progressDialog?.show(this@AbstractActivity.supportFragmentManager, ProgressDialog.TAG)

  }

  override fun dismissProgressDialog() {
    progressDialog?.dismiss()
  }

  /**
   * Resolves both string resources, then shows the same alert as the String overload.
   */
  override fun showAlertDialog(@StringRes title: Int, @StringRes message: Int) {
    DialogAlert.Builder.setMessage(getString(title), getString(message)).build()
        .show(supportFragmentManager, DialogAlert.TAG)
  }

  /**
   * Each call shows a new alert under DialogAlert.TAG and does not close earlier ones.
   */
  override fun showAlertDialog(title: String?, message: String?) {
    DialogAlert.Builder.setMessage(title, message).build()
        .show(supportFragmentManager, DialogAlert.TAG)
  }

  override fun showToastMessage(message: String?) {
    ToastUtils.showToast(this, message)
  }

  /**
   * Resolves the resource and delegates to the String overload.
   */
  override fun showToastMessage(@StringRes message: Int) {
    showToastMessage(getString(message))
  }

  /**
   * The progress dialog is closed first so it does not cover the alert, and the presenter is
   * cleared before the network error alert is shown.
   */
  override fun onInternetUnavailable() {
    dismissProgressDialog()
    presenter.clear()
    showAlertDialog(R.string.dialog_network_error_title, R.string.dialog_network_error_message)
  }
}

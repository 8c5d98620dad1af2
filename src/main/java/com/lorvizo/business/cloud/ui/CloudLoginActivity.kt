/*
 * Runs the cloud drive sign-in screen. The login button checks connectivity, then either connects
 * the drive at once for an existing Google login or starts a silent Google sign-in. Sign-in state
 * comes back through liveData, where 1 shows the waiting dialog, 2 handles failure, and 4 logs and
 * connects the drive. Drive progress arrives from CloudDriveManager's progressTracker: type 7 ends
 * the attempt, type 8 hands an intent to GoogleAuthFacade, and type 1 closes the stored network
 * dialog once connected. onActivityResult forwards every result to GoogleAuthFacade so sign-ins
 * started here can complete.
 */
package com.lorvizo.business.cloud.ui

import app.detail.GalleryUtils
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.auth.GoogleAuthFacade
import app.recents.BarHeightUtils
import app.base.activity.BaseActivity
import veldaren.calculatorvault.photovault.hider.R
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.component.dialog.WaitingDialog
import com.lorvizo.bases.router.provider.LockProvider
import com.lorvizo.business.cloud.databinding.CloudActivityLoginBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import w4.DialogActionListener
import app.listener2.CloudDriveManager
import app.cloud2.CloudDriveEvent
import ui.listener.DebouncedClickListener
import app.router.Router
import net.ixrino.NetworkUtils
import res.ResourceUtils
import app.registry.ServiceRegistry
import hider.toast.ToastUtils

/**
 * Sign-in screen for the cloud drive. On a successful drive login it opens "jaldaVio" and
 * finishes, so this screen is not left on the back stack.
 */
class CloudLoginActivity : BaseActivity<CloudActivityLoginBinding>() {
    /**
     * Replaced on every showLoginDialog call, so only the latest waiting dialog can be dismissed
     * through this reference.
     */
    private var waitingDialog: WaitingDialog? = null
    /**
     * Only the dialog opened by handleLoginFail is stored here, so only that one is closed by a
     * type-1 progress event; the dialog opened from the login button is not kept.
     */
    private var netErrorDialog: AppCommonDialog? = null
    /**
     * Passed to GoogleAuthFacade by both sign-in calls, which report their state back through it
     * to the observer set up in initEvent.
     */
    private var liveData = MutableLiveData<Int>()

    private fun dismissLoginDialog() {
        if (waitingDialog != null && waitingDialog?.isShowing == true) {
            waitingDialog?.dismiss()
        }
    }

    private fun goHomePage() {
        Router.build("jaldaVio").navigation(this, -1)
        finish()
    }

    private fun handleLoginFail() {
        dismissLoginDialog()
        // A network type of 0 is taken as no connection. When connected, the failure shows as a
        // server error toast; otherwise a dialog with confirm and cancel buttons appears.
        val isNetWorkConnect = 0 != NetworkUtils.getNetworkType(this)
        if (isNetWorkConnect) {
            ToastUtils.showToastById(R.string.f_web_server_err_code)
        } else {
            val builder = AppCommonDialog.Builder()
            builder.context = this
            builder.title = ResourceUtils.getString(R.string.f_no_internet)
            builder.message = ResourceUtils.getString(R.string.f_invalid_tip)
            builder.imageRes = R.drawable.base_ic_net_error
            builder.clickListener = DialogActionListener(this, 7)
            builder.confirmText = ResourceUtils.getString(R.string.f_OK)
            builder.cancelText = ResourceUtils.getString(R.string.cl_btn_cancel)
            builder.preventBack = false
            builder.useDefaultStyle = true
            // Throws when the no-internet string resolves to empty, so the dialog never opens
            // without a title.
            if (TextUtils.isEmpty(builder.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            }
            netErrorDialog = AppCommonDialog(builder.context, builder)
            netErrorDialog?.show()
        }
    }

    /**
     * Posted after both outcomes of a type-7 result, so listeners on "in_backup" hear about each
     * finished connection attempt.
     */
    private fun notifyDriveLogin() {
        val cloudDriveEvent = CloudDriveEvent()
        cloudDriveEvent.type = 221
        LiveEventBus.get<Any>("in_backup").post(cloudDriveEvent)
    }

    private fun showLoginDialog() {
        // Closes any earlier waiting dialog first, so a repeated state 1 does not leave an
        // unreferenced dialog on screen.
        dismissLoginDialog()
        waitingDialog = WaitingDialog(this)
        waitingDialog?.show()
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        BarHeightUtils.adaptStatusBarHeight(mViewBinding.backIcon)
    }

    override fun initEvent() {
        // Values other than 1, 2 and 4 are ignored.
        liveData.observe(this) {
            if (it == 1) {
                showLoginDialog()
            } else if (it == 2) {
                handleLoginFail()
            } else if (it == 4) {
                GalleryUtils.logAction(
                    "cloud",
                    "cloud_welcome_sign_ok"
                )
                // State 4 only starts the drive connection; its outcome arrives later as a type-7
                // event from progressTracker.
                CloudDriveManager.getInstance().connectDrive(this, true, false)
            }
        }

        CloudDriveManager.getInstance().progressTracker.observe(this) {
            when (it.type) {
                1 -> {
                    // The stored dialog closes only when the network really is connected;
                    // otherwise it stays on screen.
                    if (NetworkUtils.isNetworkConnected(this)) {
                        if (netErrorDialog != null && netErrorDialog?.isShowing == true) {
                            netErrorDialog?.dismiss()
                        }
                        netErrorDialog = null
                    }
                }

                // A valueInt of 3 or 4 counts as success: the waiting dialog closes, the event is
                // posted, and the home screen opens. Any other value posts the same event and runs
                // the failure path.
                7 -> if (it.valueInt == 3 || it.valueInt == 4) {
                    dismissLoginDialog()
                    notifyDriveLogin()
                    goHomePage()
                } else {
                    notifyDriveLogin()
                    handleLoginFail()
                }

                8 -> {
                    val intent = it.intent
                    if (intent != null) {
                        GoogleAuthFacade.instance.startSignIn(this, intent, liveData)
                    }
                }

            }
        }
    }

    override fun initListener() {
        mViewBinding.loginButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                GalleryUtils.logAction("cloud", "cloud_welcome_sign")

                // Without a network the dialog is shown, the error is logged with "2", and no
                // sign-in is attempted.
                if (!NetworkUtils.isNetworkConnected(thisActivity())) {
                    val activity = thisActivity()
                    val builder = AppCommonDialog.Builder()
                    builder.context = activity
                    builder.title = ResourceUtils.getString(R.string.f_no_internet)
                    builder.message = ResourceUtils.getString(R.string.f_invalid_tip)
                    builder.imageRes = R.drawable.base_ic_net_error
                    builder.clickListener = DialogActionListener(activity, 7)
                    builder.confirmText = ResourceUtils.getString(R.string.f_OK)
                    builder.cancelText = ResourceUtils.getString(R.string.cl_btn_cancel)
                    builder.preventBack = false
                    builder.useDefaultStyle = true
                    if (TextUtils.isEmpty(builder.title)) {
                        throw IllegalArgumentException("Dialog title is empty!")
                    }
                    AppCommonDialog(builder.context, builder).show()
                    GalleryUtils.logCloudWelcomeError("2")
                    return
                }

                // An existing Google login skips sign-in. State 1 raises the waiting dialog before
                // connecting, and the result comes back as progressTracker type 7.
                if (GoogleAuthFacade.instance.googleIsLogin(this@CloudLoginActivity)) {
                    liveData.value = 1
                    CloudDriveManager.getInstance()
                        .connectDrive(this@CloudLoginActivity, true, false)
                } else {
                    // Otherwise skipLockSettingPage(false) runs on the LockProvider if one is
                    // registered. A silent sign-in then starts and reports its states through
                    // liveData.
                    ServiceRegistry.getService(LockProvider::class.java)?.skipLockSettingPage(false)
                    GoogleAuthFacade.instance.trySilentSignIn(this@CloudLoginActivity, liveData)
                }
            }
        })

        mViewBinding.backIcon.setOnClickListener { onBackPressed() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GoogleAuthFacade.instance.onActivityResult(this, requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        GalleryUtils.logAction("cloud", "cloud_welcome_back")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place while the base activity runs
        // its creation steps.
        this.autoAdapterStatusBarG = false
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        GalleryUtils.logAction("cloud", "cloud_welcome_show")
    }

    override fun needLockByCal(): Boolean {
        return true
    }

    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    companion object {
        /** Forwards a LiveData value to an observer lambda (the shared observers' type-0 branch). */
        @JvmStatic
        fun invokeFirstEventLambda(observer: (Any?) -> Unit, value: Any?) {
            observer(value)
        }
        /** Forwards a LiveData value to an observer lambda (the shared observers' type-0 branch). */
        @JvmStatic
        fun invokeSecondEventLambda(observer: (Any?) -> Unit, value: Any?) {
            observer(value)
        }
    }
}

/*
 * Handles the submit tap on the request-feature dialog. It logs the submit and each selected
 * feature, stores a shown flag, then branches on whether the last feature entry is selected. In
 * that case it builds a subject and body from the dialog's text field and starts a mail send
 * intent, first aimed at a preferred mail package and then retried without one. Otherwise it shows
 * a confirmation AppCommonDialog. The calling dialog is dismissed after either branch.
 */
package app.dialog2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.detail.GalleryUtils
import app.feedback.MailUtils
import app.global.AppStateManager
import app.global.MainApplication
import app.helper.AppHelper
import veldaren.calculatorvault.photovault.hider.R as AppR
import com.lorvizo.bases.component.dialog.AppCommonDialog
import com.lorvizo.bases.databinding.BaseDialogRequestFeatureBinding
import com.lorvizo.bases.global.dialog.RequestFeatureDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.R
import res.ResourceUtils
import ui.listener.DebouncedClickListener

class SubmitClickListener(val dialog: RequestFeatureDialog) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        if (dialog.fromHome) {
            GalleryUtils.logAction("new_feature", "new_feature_submit1_home")
        } else {
            GalleryUtils.logAction("new_feature", "new_feature_submit1_set")
        }
        // Event names use a 1-based position, so selected entries at indexes 0 and 2 log submit2_1
        // and submit2_3.
        dialog.features.forEachIndexed { index: Int, featureTypeBean: FeatureTypeBean ->
            if (featureTypeBean.select) {
                GalleryUtils.logAction("new_feature", "new_feature_submit2_${index + 1}")
            }
        }
        // This is set on every submit, whichever branch follows.
        AppHelper.putBoolean("has_show_new_feature", true)
        // last() throws on an empty list, so features must hold at least one entry.
        val success = dialog.features.last().select
        if (success) {
            // If the context is not an Activity, no intent is started, but the dismiss event below
            // is still posted.
            val activity = dialog.mContext as? Activity
            activity?.run {
                var emailSent = false
                val subject = ResourceUtils.formatString(
                        AppR.string.base_feature_email_subject, ResourceUtils.getString(R.string.app_name))
                val body = StringBuilder().run {
                    append(ResourceUtils.getString(AppR.string.base_app_help_details_title))
                    // The trimmed field text goes straight after the title with no separator; a
                    // null text adds nothing.
                    append((dialog.binding as BaseDialogRequestFeatureBinding).otherEdit.text?.trim()?.toString() ?: "")
                    append("\n\n")
                    append("Type:New Feature")
                    toString()
                }
                val message = MailUtils.buildReport(dialog.mContext, body, -1)
                try {
                    val googleGroupIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                    googleGroupIntent.type = "application/octet-stream"
                    googleGroupIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                    googleGroupIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    googleGroupIntent.putExtra(Intent.EXTRA_TEXT, message)
                    googleGroupIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Any exception from the lookup counts as not installed, so the next package
                    // is tried.
                    val isGmailInstalled = try {
                        MailUtils.isPackageInstalled(MainApplication.appContext, "com.google.android.gm")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (isGmailInstalled) {
                        googleGroupIntent.setPackage("com.google.android.gm")
                    } else {
                        val isAndroidMailInstalled = try {
                            MailUtils.isPackageInstalled(MainApplication.appContext, "com.android.email")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        // With neither package found, no package is set and the system may pick
                        // any handler for the send intent.
                        if (isAndroidMailInstalled) {
                            googleGroupIntent.setPackage("com.android.email")
                        }
                    }
                    startActivity(googleGroupIntent)
                    emailSent = true
                } catch (anfe: ActivityNotFoundException) {
                    anfe.printStackTrace()
                    try {
                        val googleGroupIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        googleGroupIntent.type = "application/octet-stream"
                        googleGroupIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                        googleGroupIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        googleGroupIntent.putExtra(Intent.EXTRA_TEXT, message)
                        startActivity(googleGroupIntent)
                        emailSent = true
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
                // emailSent becomes true only after startActivity returned, so these flags are set
                // only when an activity was launched.
                if (emailSent) {
                    RequestFeatureDialog.successPending = true
                    AppStateManager.instance.lockLiveData.skipNextLock()
                }
            }
            // Posted whenever this branch runs, regardless of fromHome.
            LiveEventBus.get("homeDialogDismiss", Int::class.java).post(0)
        } else {
            val params = AppCommonDialog.DialogParams()
            val activityContext = dialog.mContext
            if (activityContext is Activity) {
                params.context = activityContext
            } else {
                // Throws before any dialog is built when the context is not an Activity.
                throw IllegalArgumentException("Context must be Activity!")
            }
            params.title = ResourceUtils.getString(AppR.string.base_feature_success_title)
            params.message = ResourceUtils.getString(AppR.string.base_feature_success_msg)
            params.imageRes = AppR.drawable.base_ic_successful
            params.hideFirstButton = true
            params.confirmText = ResourceUtils.getString(AppR.string.ok)
            // An empty resolved title also throws, so no dialog is shown.
            if (TextUtils.isEmpty(params.title)) {
                throw IllegalArgumentException("Dialog title is empty!")
            } else {
                val appCommonDialog = AppCommonDialog(params.context, params)
                // The dismiss listener is attached only for dialogs opened from home.
                if (dialog.fromHome) {
                    appCommonDialog.setOnDismissListener(HomeDismissNotifier.INSTANCE)
                }
                appCommonDialog.show()
            }
        }
        // Runs after both branches unless one of them threw.
        dialog.dismiss()
    }
}

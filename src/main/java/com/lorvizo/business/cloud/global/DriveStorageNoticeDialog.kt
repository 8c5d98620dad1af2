/*
 * Bottom sheet that logs its display and offers to open Google Drive. Confirm launches the Drive
 * app when it is installed, otherwise opens the Drive website, and then dismisses; cancel just
 * dismisses. Both buttons use debounced listeners.
 */
package com.lorvizo.business.cloud.global

import app.detail.GalleryUtils.logAction
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import veldaren.calculatorvault.photovault.hider.R
import com.lorvizo.bases.component.dialog.BaseBottomSheetDialog
import com.lorvizo.business.cloud.databinding.CloudDialogDriveStorageBinding
import ui.listener.DebouncedClickListener

class DriveStorageNoticeDialog(private val mContext: Context) :
    BaseBottomSheetDialog<CloudDialogDriveStorageBinding>(mContext, R.style.BottomSheetDialog) {

    companion object {
        @JvmField
        val INITIAL_STATE: Int = 0
    }

    override fun initData(data: Bundle?) {
        logAction("cloud_set", "cloud_storage_show2")
        binding!!.confirmButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                val packageName = INITIAL_STATE
                val context: Context = mContext
                // getPackageInfo throws when the package is not installed, so the catch is what
                // marks the app as missing.
                val hasDriveApp = try {
                    context.packageManager
                        .getPackageInfo("com.google.android.apps.docs", 0)
                    true
                } catch (ignored: Exception) {
                    false
                }

                try {
                    if (hasDriveApp) {
                        val intent: Intent? = context.packageManager
                            .getLaunchIntentForPackage("com.google.android.apps.docs")
                        if (intent != null) {
                            // NEW_TASK lets the launch work even when mContext is not an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    } else {
                        context.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://drive.google.com/")
                            )
                        )
                    }
                } catch (ignore: Exception) {
                }
                // Any failure to launch, such as no app handling the web intent, is swallowed and
                // the dialog is still dismissed.
                dismiss()
            }
        })
        binding!!.cancelButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                dismiss()
            }
        })
    }
}

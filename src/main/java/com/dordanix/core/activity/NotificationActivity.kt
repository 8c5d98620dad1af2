/*
 * Acts as a screen-less trampoline: it may lock portrait, may start an update check, then finishes
 * at once in every case.
 */
package com.dordanix.core.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.dispatch2.UpgradeManager2
import callback.DialogActionListener
import config.AppComponents

@SuppressLint("SourceLockedOrientationActivity")
class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Only the extra "es_ia" equal to "install" starts the check; a missing intent or extra
        // skips it. ensureConfigLoaded runs before the manager is built.
        if (intent?.getStringExtra("es_ia") == "install") {
            val components = AppComponents.getInstance()
            components.ensureConfigLoaded()
            val upgradeManager = UpgradeManager2()
            upgradeManager.checkForUpdate(applicationContext, DialogActionListener(upgradeManager, 1))
        }
        finish()
    }
}

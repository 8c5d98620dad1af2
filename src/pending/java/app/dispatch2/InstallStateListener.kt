package app.dispatch2

import com.google.android.play.core.install.InstallState

class InstallStateListener(val helper: UpgradeManager2) : wb.b_2 {
    override fun a(state: InstallState)
    {
        // For states 4, 5 and 6 the listener passes itself to a(); failures are only logged.
        if (state.c() == 5 || state.c() == 6 || state.c() == 4) {
            runCatching {
                helper.appUpdateManager?.a(this)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}

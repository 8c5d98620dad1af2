package app.dispatch2

import com.google.android.play.core.install.InstallState

class InstallStateListener(val helper: UpgradeManager2) : com.google.android.play.core.install.InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState)
    {
        // For states 4, 5 and 6 the listener passes itself to unregisterListener(); failures are only logged.
        if (state.installStatus() == 5 || state.installStatus() == 6 || state.installStatus() == 4) {
            runCatching {
                helper.appUpdateManager?.unregisterListener(this)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}

/*
 * Runs when remote config loading finishes, whatever its result. It sets the application's enabled
 * flag and, on API 25 and above, refreshes the uninstall shortcut, swallowing any exception from
 * that.
 */
package app.global;

import android.content.Context;
import android.os.Build;

import app.config.RemoteConfigManager;

import app.shortcut.ShortcutHelper;

public class StartupCompletionHandler implements RemoteConfigManager.Callback {
    public final MainApplication appContext;
    
    public StartupCompletionHandler(final MainApplication appContext) {
        this.appContext = appContext;
    }
    
    @Override
    public void onComplete(final boolean b) {
        MainApplication.enabledFlag = true;
        final Context applicationContext = this.appContext.getApplicationContext();
        try {
            if (Build.VERSION.SDK_INT >= 25 && MainApplication.enabledFlag) {
                ShortcutHelper.refreshUninstallShortcut(applicationContext);
            }
        }
        catch (Exception ex) {}
    }
}

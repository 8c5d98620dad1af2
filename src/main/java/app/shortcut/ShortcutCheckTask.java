/*
 * Background step of the uninstall-shortcut refresh. It scans the app's current dynamic shortcuts
 * for the id UnInstallId. Only when no shortcut has that id does it post a ShortcutCreateTask,
 * which rebuilds the shortcut through ShortcutHelper.createShortcut.
 */
package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.lorvizo.bases.utils.task.SmartAsyncTask;

import java.util.List;

public class ShortcutCheckTask implements Runnable {
    public final Context context;
    public final String systemLocale;
    public final ShortcutManager shortcutManager;

    public ShortcutCheckTask(ShortcutManager shortcutManager, Context context, String systemLocale) {
        this.shortcutManager = shortcutManager;
        this.context = context;
        this.systemLocale = systemLocale;
    }

    @Override
    public void run() {
        boolean hasPower = false;
        List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
        for (ShortcutInfo dynamicShortcut : dynamicShortcuts) {
            // This id string is the same one that ShortcutHelper.createShortcut gives the
            // shortcut.
            if ("UnInstallId".equals(dynamicShortcut.getId())) {
                hasPower = true;
                break;
            }
        }
        if (!hasPower) {
            // Creation is posted as a separate task; it reads its context, locale and manager from
            // this task.
            SmartAsyncTask.create().post(new ShortcutCreateTask(this));
        }
    }
}

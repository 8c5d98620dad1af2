/*
 * Keeps a single dynamic uninstall shortcut in line with a debug or remote setting and with the
 * system language. refreshUninstallShortcut first decides whether the shortcut is enabled, and
 * removes all dynamic shortcuts if it is not. Otherwise, it recreates the shortcut at once when
 * the language differs from the stored one. When the language matches, it schedules
 * ShortcutCheckTask, which recreates the shortcut only if it is missing. createShortcut stores the
 * language and replaces the shortcut list, so the label text follows the current language.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import app.adconfig.AdConfig;
import app.assets.DiagnosticsHelper;
import app.helper.AppHelper;
import res.ResourceUtils;
import locale.LocaleHelper;

import com.lorvizo.bases.global.shortcut.ShortcutNativationActivity;
import com.lorvizo.bases.utils.task.SmartAsyncTask;

import java.util.Collections;

public class ShortcutHelper {

    /**
     * Removing and then setting leaves exactly one dynamic shortcut. The language is stored before
     * the build, so if a later step throws, the exception is swallowed and later refreshes take
     * the check path.
     */
    public static void createShortcut(Context context, String systemLocale, ShortcutManager shortcutManager) {
        try {
            Intent intent = new Intent(context, ShortcutNativationActivity.class);
            intent.setAction(Intent.ACTION_VIEW);

            AppHelper.putString("system_language_change", systemLocale);

            shortcutManager.removeAllDynamicShortcuts();
            String uninstall = ResourceUtils.getString(R.string.base_uninstall);
            ShortcutInfo unInstallShortcut = new ShortcutInfo.Builder(context, "UnInstallId")
                    .setShortLabel(uninstall)
                    .setLongLabel(uninstall)
                    .setIcon(Icon.createWithResource(context, R.drawable.base_ic_uninstall_shrotcut))
                    .setIntent(intent)
                    .build();
            shortcutManager.setDynamicShortcuts(Collections.singletonList(unInstallShortcut));

        } catch (Exception e) {
        }
    }

    public static void refreshUninstallShortcut(Context context) {
        // Defaults to enabled, so an exception while reading the setting leaves the shortcut on.
        boolean isEnableUninstallShortcut = true;
        try {
            if (DiagnosticsHelper.isDebugMode()) {
                isEnableUninstallShortcut = AppHelper.getBoolean("debug_enable_uninstall_shortcut", Boolean.TRUE);
            } else {
                // Only the exact string "1" enables the shortcut. A null or empty value falls back
                // to "1", while a value such as "0" or "true" disables it.
                String enableUninstallShortcutValue = AdConfig.getConfigString(context, "enable_uninstall_shortcut", "1");
                final String defaultUninstallShortcutValue = "1";
                enableUninstallShortcutValue = TextUtils.isEmpty(enableUninstallShortcutValue) ? defaultUninstallShortcutValue : enableUninstallShortcutValue;
                isEnableUninstallShortcut = defaultUninstallShortcutValue.equals(enableUninstallShortcutValue);
            }
        } catch (Exception e) {
        }
        // When the ShortcutManager is unavailable (null), nothing is changed.
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }
        if (!isEnableUninstallShortcut) {
            // Disabling clears every dynamic shortcut the app has, not just the uninstall one.
            shortcutManager.removeAllDynamicShortcuts();
            return;
        }
        final String systemLocale = LocaleHelper.getSystemLocale().getLanguage();
        // For example, with "en" stored and an "en" system language, a background check runs and
        // recreates the shortcut only if it is missing. With a system language of "fr", the
        // shortcut is rebuilt immediately and "fr" is stored.
        if (systemLocale.equals(AppHelper.getString("system_language_change"))) {
            SmartAsyncTask.create().execute(new ShortcutCheckTask(shortcutManager, context, systemLocale));
        } else {
            createShortcut(context, systemLocale, shortcutManager);
        }
    }
}

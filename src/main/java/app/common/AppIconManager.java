/*
 * Manages alternate launcher identities. A stored label selects one of six launcher aliases of
 * SplashActivity, and the launcher icon, notification icon and app title are derived from that
 * label. The singleton builds the alias list lazily and caches the current alias. switchAlias
 * turns the old alias component off and the new one on through PackageManager, then clears
 * launcher shortcuts left by the old identity. The class never writes the label: every getter
 * reads it through getFakeIconLabel, except getCurrentAlias once it has cached a match.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.text.TextUtils;

import veldaren.calculatorvault.photovault.hider.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.hider.LauncherAlias;
import app.helper.AppHelper;

public class AppIconManager {
    public static AppIconManager instance;
    public List<LauncherAlias> aliases;
    public LauncherAlias currentAlias;
    
    /**
     * Lazy singleton; the synchronized method stops two threads from each creating an instance.
     */
    public static synchronized AppIconManager getInstance() {
        if (instance == null)
            instance = new AppIconManager();
        return instance;
    }
    
    /**
     * Finds the alias whose name exactly equals the stored label and caches it. If nothing
     * matches, it returns null and searches again on the next call. Once a match is cached, it is
     * returned even if the stored label changes later.
     */
    public LauncherAlias getCurrentAlias() {
        if (this.currentAlias == null) {
            String label = getFakeIconLabel();
            Iterator<LauncherAlias> iterator = getAliases().iterator();
            while (iterator.hasNext()) {
                LauncherAlias launcherAlias = iterator.next();
                if (TextUtils.equals(launcherAlias.name, label)) {
                    this.currentAlias = launcherAlias;
                    break;
                }
            }
        }
        return this.currentAlias;
    }
    
    /**
     * Maps the label through a chain of exact comparisons. Labels outside the five named ones,
     * including the default, give ic_launcher.
     */
    public int getIconResource() {
        String label = getFakeIconLabel();
        return TextUtils.equals(label, "calculator2") ? R.mipmap.ic_calculator_b : (TextUtils.equals(label, "calculator3") ? R.mipmap.ic_calculator_g : (TextUtils.equals(label, "browser1") ? R.mipmap.ic_browser_o : (TextUtils.equals(label, "browser2") ? R.mipmap.ic_browser_b : (TextUtils.equals(label, "browser3") ? R.mipmap.ic_browser_g : R.mipmap.ic_launcher))));
    }
    
    /**
     * Reads the "fake_icon_label" preference, falling back to the empty string. Every icon and
     * title choice in this class derives from this value.
     */
    public String getFakeIconLabel() {
        return AppHelper.getStringOrDefault("fake_icon_label", "");
    }
    
    /**
     * Built once, in order: Default, two Calculator aliases, then three Browser aliases. Each
     * non-empty name becomes a class-name suffix in setAliasEnabled, so renaming one changes which
     * component is toggled.
     */
    public List<LauncherAlias> getAliases() {
        if (this.aliases == null) {
            this.aliases = new ArrayList<>();
            LauncherAlias launcherAlias = new LauncherAlias("", LauncherAlias.AppAliasType.Default, R.mipmap.ic_launcher_b);
            LauncherAlias launcherAlias1 = new LauncherAlias("calculator2", LauncherAlias.AppAliasType.Calculator, R.mipmap.ic_calculator_b);
            LauncherAlias launcherAlias2 = new LauncherAlias("calculator3", LauncherAlias.AppAliasType.Calculator, R.mipmap.ic_calculator_g);
            LauncherAlias launcherAlias3 = new LauncherAlias("browser1", LauncherAlias.AppAliasType.Browser, R.mipmap.ic_browser_o);
            LauncherAlias launcherAlias4 = new LauncherAlias("browser2", LauncherAlias.AppAliasType.Browser, R.mipmap.ic_browser_b);
            LauncherAlias launcherAlias5 = new LauncherAlias("browser3", LauncherAlias.AppAliasType.Browser, R.mipmap.ic_browser_g);
            this.aliases.add(launcherAlias);
            this.aliases.add(launcherAlias1);
            this.aliases.add(launcherAlias2);
            this.aliases.add(launcherAlias3);
            this.aliases.add(launcherAlias4);
            this.aliases.add(launcherAlias5);
        }
        return this.aliases;
    }
    
    /**
     * Uses prefix matching rather than exact labels, so both calculator variants share one
     * notification icon. Any label starting with neither prefix gets the default icon.
     */
    public int getNotificationIcon() {
        String label = getFakeIconLabel();
        if (label.startsWith("calculator"))
            return R.mipmap.ic_notification_calculator;
        return label.startsWith("browser") ? R.mipmap.ic_notification_browse : R.mipmap.ic_notification_default;
    }
    
    /**
     * Chooses the title by the same prefixes as getNotificationIcon, falling back to app_name.
     */
    public String getAppLabel(Context context) {
        String label = getFakeIconLabel();
        if (label.startsWith("calculator"))
            return context.getResources().getString(R.string.ic_calculator_title);
        return label.startsWith("browser") ? context.getResources().getString(R.string.ic_browser_title) : context.getResources().getString(R.string.app_name);
    }
    
    /**
     * Disables the old alias before enabling the new one. setAliasEnabled only prints its own
     * errors, so this method continues even if either call fails. On API 26 and above it then
     * removes dynamic shortcuts when pinning is supported. Below that it broadcasts an
     * uninstall-shortcut request for the old alias's launch component.
     */
    public void switchAlias(Context context, LauncherAlias oldAlias, LauncherAlias newAlias) {
        String oldName = oldAlias.name;
        String newName = newAlias.name;
        setAliasEnabled(context, oldAlias, false);
        setAliasEnabled(context, newAlias, true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutManager shortcutManager = (ShortcutManager)context.getSystemService("shortcut");
                if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported())
                    shortcutManager.removeAllDynamicShortcuts();
            } else {
                // The shortcut to remove is identified by this label together with a launch intent
                // whose class name is built the same way as in setAliasEnabled.
                String appLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
                Intent launchIntent = new Intent("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setClassName(context.getPackageName(), !TextUtils.isEmpty(oldName) ? String.format("%s.%s", "veldaren.calculatorvault.photovault.hider.SplashActivity", oldName) : "veldaren.calculatorvault.photovault.hider.SplashActivity");
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Intent uninstallIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
                uninstallIntent.putExtra("android.intent.extra.shortcut.NAME", appLabel);
                uninstallIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
                uninstallIntent.putExtra("duplicate", false);
                context.sendBroadcast(uninstallIntent);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    public final void setAliasEnabled(Context context, LauncherAlias launcherAlias, boolean enabled) {
        // An empty name maps to SplashActivity itself. "calculator2" maps to
        // "veldaren.calculatorvault.photovault.hider.SplashActivity.calculator2".
        String clsName = !TextUtils.isEmpty(launcherAlias.name) ?   String.format("%s.%s", "veldaren.calculatorvault.photovault.hider.SplashActivity", launcherAlias.name) : "veldaren.calculatorvault.photovault.hider.SplashActivity";
        ComponentName componentName = new ComponentName(context.getPackageName(), clsName);
        // DONT_KILL_APP keeps the app process running.
        int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // Failures, such as an unknown component, are printed rather than thrown, so the caller
        // cannot tell whether the toggle took effect.
        try {
            context.getPackageManager().setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}

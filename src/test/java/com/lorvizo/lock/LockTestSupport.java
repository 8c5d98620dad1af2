package com.lorvizo.lock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.lorvizo.database.db.HiderDatabase;

import app.lock.LockSettings;

/** What the app-lock tests share: a launcher app to lock, and the process-wide lock state released. */
public final class LockTestSupport {
    private LockTestSupport() {
    }

    /** Installs an app the launcher lists, as the lock's app list finds it. */
    public static void installLauncherApp(Context app, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        launcher.nonLocalizedLabel = label;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, launcher);
    }

    /** The lock settings and the database are process-wide; each test starts and ends without them. */
    public static void release() {
        LockSettings settings = LockSettings.Holder.INSTANCE;
        settings.appList = null;
        settings.lockedApps = null;
        settings.lockMode = 0;
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }
}

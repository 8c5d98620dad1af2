package com.lorvizo.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.lorvizo.database.db.HiderDatabase;
import com.lorvizo.lock.serve.LockService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.appinfo.AppItem;
import app.gesture.PinCodeView;
import app.lock.LockSettings;

/**
 * What the app-lock tests share: a launcher app to lock, the lock shown over it, its keypad typed
 * on, and the process-wide lock state released.
 */
public final class LockTestSupport {
    private LockTestSupport() {
    }

    /** Installs an app the launcher lists, as the lock's app list finds it. */
    public static void installLauncherApp(Context app, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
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

    /**
     * The lock service shows the lock over the locked app Mail in front, as its handler does; the
     * app comes from the database, so it carries no name.
     */
    public static LockService showLock(Application app) {
        installLauncherApp(app, "com.example.mail", "Mail");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getPackageManager()).setApplicationIcon("com.example.mail", new ColorDrawable());
        // stored too, as locking does, so the service's own load of the list in the background keeps it
        HiderDatabase.getInstance(app).intruderInfoDao().insert(new AppItem("com.example.mail"));
        LockService service = Robolectric.buildService(LockService.class).create().get();
        LockSettings.Holder.INSTANCE.lockedApps = new ArrayList<>(Collections.singletonList(new AppItem("com.example.mail")));
        service.currentPackage = "com.example.mail";
        service.postShowLock();
        // other tasks may be queued first; run them until the lock is shown
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (!main.isIdle() && service.floatWindow == null) {
            main.runOneTask();
        }
        service.floatWindow.binding.rootView.dispatchWindowFocusChanged(true);
        main.idle();
        return service;
    }

    /** Taps the digits on a PIN keypad. */
    public static void type(PinCodeView pad, String digits) {
        for (char digit : digits.toCharArray()) {
            for (int i = 0; i < pad.getChildCount(); i++) {
                View key = pad.getChildAt(i);
                if (key instanceof TextView && String.valueOf(digit).contentEquals(((TextView) key).getText())) {
                    key.performClick();
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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

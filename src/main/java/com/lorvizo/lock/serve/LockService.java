/*
 * Runs a foreground service that polls UsageStatsManager every 200 ms for the latest app moved to
 * the foreground and, when that app is in LockSettings' locked list, asks the main-thread
 * ServiceHandler to cover it with a LockWindow overlay or a LockAppActivity. The timer thread and
 * the handler share currentPackage, the app last seen or let through, plus ignoredPackage and
 * unlockedAppsMap for one-time exemptions. lockMode picks the relock rule: every switch (0), once
 * per screen unlock (-1, via unlockedPackages), or after a grace period in seconds (positive, via
 * unlockTimes). Unlocks are recorded by onVerified and the retryKey broadcast, while local and
 * system broadcasts start, stop or dismiss the polling and the window.
 */
package com.lorvizo.lock.serve;

import android.app.Application;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.animation.LockJobScheduler;
import app.animation.NotificationHelper;
import app.animation.SharedState;
import app.appinfo.AppItem;
import trace.CoverCache;
import app.config2.ConfigKeys;
import app.lock.LockSettings;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.lock.LockSettings;
import app.lockwindow.view.FloatWindow;
import app.lockwindow.view.LockWindow;
import app.notification.NotificationActions;
import com.lorvizo.bases.utils.task.SmartAsyncTask;
import com.lorvizo.lock.databinding.LockNewWindowAppBinding;
import com.lorvizo.lock.serve.receiver.MasterReceiver;
import com.lorvizo.lock.ui.lockwindow.windows.LockAppActivity;
import lock.screen.LockScreenCallback;
import locale.LocaleHelper;
import util.log.LogHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LockService extends Service implements LockScreenCallback {

    /**
     * Registered with LocalBroadcastManager in onCreate, so only in-process broadcasts reach it.
     */
    public ActionReceiver actionReceiver;
    public BroadcastReceiver screenReceiver;
    public MasterReceiver masterReceiver;
    /**
     * Both are replaced on each startTopAppTimer call and cleared by stopTopAppTimer, so a restart
     * cancels the previous timer first.
     */
    public TimerTask timerTask;
    public Timer timer;
    /**
     * Created lazily by handler message 100 and set to null whenever it is hidden and released, so
     * null means no overlay is held.
     */
    public LockWindow floatWindow;
    /**
     * Bound to the main looper, so window and activity work posted from the timer thread runs on
     * the UI thread.
     */
    public Handler handler = new ServiceHandler(this);
    /**
     * Last locked-app list the timer task read from LockSettings; isLocked looks names up here.
     */
    public List<AppItem> appList;
    /**
     * Static, so the count survives across service instances within the process; it is only
     * incremented here and never persisted.
     */
    public static int totalUnlocks;
    /**
     * Package name to the epoch milliseconds of its last unlock, used only when lockMode is
     * positive; access is synchronized on the map itself.
     */
    public HashMap<String, Long> unlockTimes = new HashMap<>();
    /**
     * Packages unlocked since the last screen unlock, used only when lockMode is -1;
     * ScreenReceiver clears it on ACTION_USER_PRESENT.
     */
    public List<String> unlockedPackages = new ArrayList<>();
    /**
     * -1 means not yet loaded; recordUnlock seeds it from LockSettings.unlockAppCounts on first
     * use.
     */
    public int unlockCount = -1;
    /**
     * Starts at -1 so the first configuration change always re-posts the notification.
     */
    public int lastUiMode = -1;
    /**
     * Package the timer last treated as foreground; message 100 locks this package, and switching
     * away from it dismisses its window.
     */
    public String currentPackage;
    /**
     * A package let through once without locking; the timer clears it the first time it matches.
     */
    public String ignoredPackage;
    /**
     * Passed to each new LockWindow; onConfigurationChanged overwrites it with
     * Configuration.orientation.
     */
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    /**
     * Set from LockSettings.featureFlags on the sessionKey broadcast; the next locked package
     * found among its keys is let through once and the map is dropped.
     */
    public Map<String, Boolean> unlockedAppsMap;

    /**
     * Holds the service through a WeakReference so queued messages don't keep a destroyed service
     * reachable; codes 100, 200 and 300 show the lock, dismiss the window and restart the timer.
     */
    public static class ServiceHandler extends Handler {
        public WeakReference<LockService> serviceRef;

        public ServiceHandler(LockService lockService) {
            super(Looper.getMainLooper());
            this.serviceRef = new WeakReference<>(lockService);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages arriving after the service has been collected are dropped.
            LockService service = this.serviceRef.get();
            if (service != null) {
                int what = message.what;
                AppItem appItem = null;
                // Looks up the locked AppItem whose folderName equals currentPackage; if none
                // matches, message 100 does nothing.
                if (what == 100) {
                    LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                    String packageName = service.currentPackage;
                    if (!TextUtils.isEmpty(packageName)) {
                        List<AppItem> list = lockSettings.lockedApps;
                        if (list != null) {
                            Iterator<AppItem> it = list.iterator();
                            while (it.hasNext()) {
                                AppItem next = it.next();
                                if (TextUtils.equals(next.folderName, packageName)) {
                                    appItem = next;
                                    break;
                                }
                            }
                        }
                    }
                    if (appItem != null) {
                        String pkg = service.currentPackage;
                        List<String> activities = LockSettings.Holder.INSTANCE.lockActivities;
                        boolean flag = false;
                        if (activities != null) {
                            flag = activities.contains(pkg);
                        }
                        // Packages listed in lockActivities get the full-screen LockAppActivity
                        // (NEW_TASK is required to start an activity from a service); all others
                        // get the overlay window.
                        if (flag) {
                            Intent intent = new Intent(service, LockAppActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("intent_app_info", appItem);
                            service.startActivity(intent);
                        } else {
                            // An existing window is reused; the service is its lockListener, so
                            // the window reports back through onVerified, onCancel and onReset.
                            if (service.floatWindow == null) {
                                service.floatWindow = new LockWindow(service, service.orientation);
                                service.floatWindow.lockListener = service;
                            }
                            service.floatWindow.show(service, appItem, service.orientation);
                        }
                    }
                } else if (what != 200) {
                    if (what == 300) {
                        service.startTopAppTimer();
                    }
                } else {
                    service.logAndDismissWindow("fol_APP");
                }
            }
        }
    }

    @Override
    public void attachBaseContext(Context context) {

        // Wraps the base context with the saved locale so resources loaded by the service and its
        // windows follow the app's language setting.
        super.attachBaseContext(LocaleHelper.applySavedLocale(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.logMessage("LockService onCreate ");
        // Goes foreground before the slower registration and loading work below.
        startForegroundCompat();
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        // The persisted lock_service_has_start flag is written only while lockServiceStarted is
        // still false in this process.
        if (!lockSettings.lockServiceStarted) {
            AppHelper.putBoolean("lock_service_has_start", true);
        }
        lockSettings.lockServiceStarted = true;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConfigKeys.rootKey);
        intentFilter.addAction(ConfigKeys.sessionKey);
        intentFilter.addAction(ConfigKeys.tokenKey);
        intentFilter.addAction(ConfigKeys.userKey);
        intentFilter.addAction(ConfigKeys.profileKey);
        intentFilter.addAction(ConfigKeys.pathKey);
        intentFilter.addAction(ConfigKeys.hostKey);
        intentFilter.addAction(ConfigKeys.cacheKey);
        intentFilter.addAction(NotificationActions.CREATE_NOTIFICATION_ACTION);
        intentFilter.addAction(ConfigKeys.timeoutKey);
        intentFilter.addAction(ConfigKeys.retryKey);
        // Every action in this filter is handled by ActionReceiver, which branches on the action
        // string.
        intentFilter.setPriority(999);

        actionReceiver = new ActionReceiver();
        // A registration failure is swallowed, leaving actionReceiver non-null; onDestroy still
        // unregisters it.
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(actionReceiver, intentFilter);
        } catch (Exception unused) {
        }

        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_TIME_CHANGED);
        screenFilter.setPriority(999);

        screenReceiver = new ScreenReceiver();
        try {
            // From Android 13 the exported flag must be given explicitly; older versions use the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_EXPORTED); else registerReceiver(screenReceiver, screenFilter);
        } catch (Exception unused2) {
        }

        masterReceiver = new MasterReceiver();
        IntentFilter packageFilter = new IntentFilter();
        // PACKAGE_ADDED and PACKAGE_REMOVED carry a package: data URI and only match a filter with
        // that scheme, so they need a filter separate from the data-less system actions.
        packageFilter.addDataScheme("package");
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        IntentFilter systemFilter = new IntentFilter();
        systemFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        systemFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        systemFilter.addAction("android.intent.action.USER_PRESENT");
        systemFilter.addAction("android.intent.action.BOOT_COMPLETED");
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(masterReceiver, packageFilter, Context.RECEIVER_EXPORTED); else registerReceiver(masterReceiver, packageFilter);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(masterReceiver, systemFilter, Context.RECEIVER_EXPORTED); else registerReceiver(masterReceiver, systemFilter);
        } catch (Exception unused3) {
        }

        // Begins polling at once; it does nothing without overlay permission or with no locked
        // apps.
        startTopAppTimer();

        SharedState appPref = SharedState.getInstance();
        Application app = getApplication();
        LockJobScheduler nlResetter = new LockJobScheduler(appPref, app);
        // The job runs once on its own thread; shutdown lets that thread end after the task
        // instead of leaving an idle executor.
        ExecutorService resetExecutor = Executors.newSingleThreadExecutor();
        resetExecutor.execute(nlResetter);
        resetExecutor.shutdown();

        LockSettings lockSettings2 = LockSettings.Holder.INSTANCE;
        List<String> lockActivities = lockSettings2.lockActivities;
        Map<String, String> map = lockSettings2.compatProperties;
        // Loads whichever of the two config sets is still null on a background task; each is
        // rechecked inside the task so only a missing one is loaded.
        if (lockActivities == null || map == null) {
            SmartAsyncTask.create().execute(new Runnable() {
                @Override
                public void run() {

                    LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                    if (lockSettings.lockActivities == null) {
                        lockSettings.loadLockConfig(MainApplication.appContext);
                    }
                    if (lockSettings.compatProperties == null) {
                        lockSettings.loadCompatProperties(MainApplication.appContext);
                    }
                }
            });
        }

    }

    @Override
    public void onVerified(AppItem appItem) {
        logAndDismissWindow("fus");
        recordUnlock(currentPackage);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoverCache identity = CoverCache.getInstance();
        identity.clear();
        ((StringBuilder) identity.buffer).append("LockService onDestroy").append(";\n");
        // Polling stops and queued handler messages are dropped first, so no lock is shown after
        // teardown begins.
        stopTopAppTimer();
        Handler handler2 = this.handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        BroadcastReceiver broadcastReceiver2 = this.screenReceiver;
        if (broadcastReceiver2 != null) {
            unregisterReceiver(broadcastReceiver2);
        }
        MasterReceiver masterReceiver3 = this.masterReceiver;
        if (masterReceiver3 != null) {
            unregisterReceiver(masterReceiver3);
        }
        if (this.actionReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.actionReceiver);
        }

        // Id 1 is the notification startForegroundCompat posts; stopForeground(true) also removes
        // it.
        NotificationManagerCompat.from(getApplicationContext()).cancel(1);
        stopForeground(true);

        FloatWindow window = this.floatWindow;
        if (window != null) {
            if (window.isWindowAttached()) {
                this.floatWindow.hide();
            }
            this.floatWindow.releaseResources();
            this.floatWindow = null;
        }

        Intent intent = new Intent();
        intent.setPackage(MainApplication.label);
        intent.setAction(ConfigKeys.portKey);
        // Same broadcast CheckJobService sends for job 100, but without
        // FLAG_INCLUDE_STOPPED_PACKAGES.
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start re-asserts foreground; START_NOT_STICKY means the system won't recreate the
        // service by itself after killing it.
        startForegroundCompat();
        if (intent != null && TextUtils.equals("start_timer", intent.getAction())) {
            startTopAppTimer();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /**
     * Acts only on Android 8 and later, where notification channels exist; below that nothing
     * happens here. The finally block still tries startForeground when cancelling or channel
     * creation throws, and its own failure is swallowed.
     */
    public final void startForegroundCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManagerCompat.from(getApplicationContext()).cancel(1);
                NotificationHelper.getInstance().createChannel(this);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    startForeground(1, NotificationHelper.getInstance().buildNotification(this));
                } catch (Exception unused) {
                }
            }
        }
    }

    /**
     * Requires overlay permission. If lockedApps is not loaded yet, a background task loads it
     * from the database and posts message 300 to call this method again, while this call falls
     * through to the null-or-empty check. With a non-empty list the old timer is cancelled and a
     * new one started.
     */
    public final void startTopAppTimer() {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        if (lockSettings.hasOverlayPermission()) {
            if (lockSettings.lockedApps == null) {
                LogHelper.logMessage("LockService APP null ");
                SmartAsyncTask.create().execute(new Runnable() {
                    @Override
                    public void run() {
                        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                        lockSettings.lockedApps = lockSettings.loadDbApps();
                        handler.sendEmptyMessage(300);
                    }
                });
            }
            List<AppItem> list = lockSettings.lockedApps;
            if (list == null || list.size() <= 0) {
                LogHelper.logMessage("LockService APP empty ");
            } else {
                stopTopAppTimer();
                this.timerTask = new TopAppTimerTask();
                Timer newTimer = new Timer();
                this.timer = newTimer;
                // Delay 0 and period 200 ms: about five foreground checks per second, run on the
                // Timer's own thread.
                newTimer.schedule(this.timerTask, 0, 200);
            }
        } else {
            LogHelper.logMessage("LockReceiver not SupportLock");
        }
    }

    /**
     * Can be called repeatedly; each non-null field is cancelled and nulled, and exceptions are
     * only printed.
     */
    public final void stopTopAppTimer() {
        try {
            if (this.timer != null) {
                this.timer.cancel();
                this.timer = null;
            }
            if (this.timerTask != null) {
                this.timerTask.cancel();
                this.timerTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on appList having been assigned by the timer task; membership uses AppItem.equals
     * against an item built from the package name alone. An empty or null name returns false.
     */
    public final boolean isLocked(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return this.appList.contains(new AppItem(packageName));
    }
    //FOR LOCKING
    public final void postShowLock() {
        handler.sendEmptyMessage(100);
    }

    /**
     * Mode -1 adds the package to the per-screen-unlock list, a positive mode stamps the current
     * time for the grace period, and mode 0 stores nothing, so the app locks again on the next
     * switch. The count is seeded on first use: with unlockAppCounts 5, unlockCount goes -1 to 5
     * to 6 and 6 is saved.
     */
    public final void recordUnlock(String packageName) {
        LockSettings lockSettings = LockSettings.Holder.INSTANCE;
        int lockMode = lockSettings.lockMode;
        if (lockMode == -1) {
            synchronized (unlockedPackages) {
                unlockedPackages.add(packageName);
            }
        } else if (lockMode > 0) {
            synchronized (unlockTimes) {
                unlockTimes.put(packageName, System.currentTimeMillis());
            }
        }
        totalUnlocks += 1;
        if (unlockCount < 0) {
            unlockCount = lockSettings.unlockAppCounts;
        }
        int newCount = unlockCount + 1;
        unlockCount = newCount;
        lockSettings.unlockAppCounts = newCount;
        AppHelper.putInt("unlock_app_counts", newCount);
    }

    /**
     * Replaces the CoverCache buffer with the tag plus ";\n", then hides and releases any window
     * and nulls the field so the next show builds a fresh LockWindow.
     */
    public final void logAndDismissWindow(String tag) {
        CoverCache identity = CoverCache.getInstance();
        identity.clear();
        ((StringBuilder) identity.buffer).append(tag).append(";\n");
        LockWindow window = this.floatWindow;
        if (window != null) {
            window.hide();
            window.releaseResources();
        }
        floatWindow = null;
    }

    /**
     * One polling tick on the Timer thread: find the foreground component, then decide whether to
     * dismiss, show or let through.
     */
    public class TopAppTimerTask extends TimerTask {
        @Override
        public void run() {
            ComponentName topComponent;
            LockSettings lockSettings = LockSettings.Holder.INSTANCE;
            // Usage queries are serialized on the shared LockSettings instance.
            synchronized (lockSettings) {
                UsageEvents queryEvents;
                long millis = System.currentTimeMillis();
                ComponentName componentName = null;
                try {
                    // Looks from 30 s back to 2.5 s ahead of now; if that throws, retries with a
                    // range ending at now, and a second failure leaves queryEvents null.
                    queryEvents = lockSettings.usageStatsManager.queryEvents(millis - 30000, 2500 + millis);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        queryEvents = lockSettings.usageStatsManager.queryEvents(millis - 30000, millis);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        queryEvents = null;
                    }
                }
                UsageEvents.Event event = new UsageEvents.Event();
                if (queryEvents != null) {
                    // Walks every event so the last MOVE_TO_FOREGROUND wins: if A then B moved to
                    // the front within the range, B is taken as the top app.
                    while (queryEvents.hasNextEvent()) {
                        queryEvents.getNextEvent(event);
                        if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                            componentName = new ComponentName(event.getPackageName(), event.getClassName());
                        }
                    }
                }
                // With no foreground event in the range the package is empty, which later only
                // logs "topPackageName null".
                if (componentName == null) {
                    componentName = new ComponentName("", "");
                }
                topComponent = componentName;
            }
            String packageName = topComponent.getPackageName();
            String className = topComponent.getClassName();

            // This app, the media picker and the permission / app details screens are never locked
            boolean isSystemApp = true;
            if (!TextUtils.equals(getPackageName(), packageName)
                    && !TextUtils.equals("com.android.providers.media.module", packageName)) {
                // For the permission controller and app-details screens currentPackage is still
                // updated, so returning to a locked app counts as a new switch; for this app's own
                // package and the media module it is not, so coming back from them does not prompt
                // again.
                if (!TextUtils.equals("com.android.permissioncontroller", packageName)
                        && !TextUtils.equals("com.android.settings.applications.InstalledAppDetailsTop", className)
                        && !TextUtils.equals("com.android.settings.applications.InstalledAppDetails", className)) {
                    isSystemApp = false;
                } else {
                    currentPackage = packageName;
                }
            }
            if (!isSystemApp) {
                if (TextUtils.isEmpty(packageName)) {
                    LogHelper.logMessage("LockReceiver topPackageName null");
                } else {
                    LockSettings lockSettings2 = LockSettings.Holder.INSTANCE;
                    // Loads from the database on the timer thread if still missing; a null result
                    // stops polling.
                    if (lockSettings2.lockedApps == null) {
                        lockSettings2.lockedApps = lockSettings2.loadDbApps();
                    }
                    List<AppItem> list = lockSettings2.lockedApps;
                    if (list == null) {
                        stopTopAppTimer();
                    } else {
                        appList = list;
                        // An empty list means nothing to lock, and currentPackage is then left
                        // unchanged.
                        if (!appList.isEmpty()) {
                            try {
                                // Work happens only when the foreground package changes, so the
                                // prompt is posted once per entry into an app rather than every
                                // tick.
                                if (!TextUtils.equals(packageName, currentPackage)) {
                                    if (handler != null) {
                                        // Drops any unhandled show, dismiss or restart message
                                        // left from the previous package before posting new ones.
                                        handler.removeCallbacksAndMessages(null);
                                    }

                                    // Leaving a locked app dismisses its window, unless the new
                                    // foreground package is listed in competeProducts.
                                    if (isLocked(currentPackage)) {
                                        boolean flag = false;
                                        if (!TextUtils.isEmpty(packageName)) {
                                            List<String> competeProducts = lockSettings2.competeProducts;
                                            if (competeProducts != null) {
                                                flag = competeProducts.contains(packageName);
                                            }
                                        }
                                        if (!flag) {
                                            handler.sendEmptyMessage(200);
                                        }
                                    }
                                    if (isLocked(packageName)) {
                                        // ignoredPackage is consumed here: it lets the package
                                        // through once and is then cleared.
                                        if (TextUtils.equals(packageName, ignoredPackage)) {
                                            ignoredPackage = null;
                                            currentPackage = packageName;
                                            return;
                                        }
                                        Map<String, Boolean> map = unlockedAppsMap;
                                        // The first locked package found among unlockedAppsMap's
                                        // keys is let through and the whole map dropped, so later
                                        // switches are checked normally.
                                        if (map != null && map.containsKey(packageName)) {
                                            unlockedAppsMap = null;
                                            currentPackage = packageName;
                                            return;
                                        } else if (TextUtils.equals(packageName, "com.android.settings") && (TextUtils.equals(currentPackage, MainApplication.label) || LockSettings.Holder.INSTANCE.disableFingerprint)) {
                                            currentPackage = packageName;
                                            return;
                                        } else {
                                            int lockMode = lockSettings2.lockMode;
                                            // Mode 0 prompts on every switch into the app.
                                            if (lockMode == 0) {
                                                currentPackage = packageName;
                                                //OnAppLocked
                                                postShowLock();
                                            } else if (lockMode == -1) {
                                                // Mode -1 prompts only until the package has been
                                                // unlocked once since the last screen unlock.
                                                synchronized (unlockedPackages) {
                                                    if (!unlockedPackages.contains(packageName)) {
                                                        currentPackage = packageName;
                                                        postShowLock();
                                                    }
                                                }
                                            } else if (lockMode > 0) {
                                                // A positive mode is a grace period in seconds: with
                                                // lockMode 30 and an unlock stamped at T, returning
                                                // at T+20000 ms passes, while at T+31000 ms (over
                                                // 30000) the prompt is posted and the stamp removed,
                                                // so the next unlock starts a new period. A package
                                                // with no stamp is prompted at once.
                                                synchronized (unlockTimes) {
                                                    if (!unlockTimes.containsKey(packageName)) {
                                                        postShowLock();
                                                    } else if (System.currentTimeMillis() - unlockTimes.get(packageName).longValue() > ((long) (lockMode * 1000))) {
                                                        currentPackage = packageName;
                                                        postShowLock();
                                                        unlockTimes.remove(packageName);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached for unlocked packages and after posting a lock, so later
                                // ticks see no change until the user switches apps again.
                                currentPackage = packageName;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles the in-process actions registered in onCreate; each branch adjusts exemptions, the
     * timer or the window, and empty or unknown actions are ignored.
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (TextUtils.equals(action, ConfigKeys.rootKey)) {
                    // Lets com.android.vending through once, and removes a window already covering
                    // it.
                    ignoredPackage = "com.android.vending";
                    if (TextUtils.equals(currentPackage, "com.android.vending")) {
                        logAndDismissWindow("fc_ad");
                    }
                } else if (TextUtils.equals(action, ConfigKeys.sessionKey)) {
                    LockSettings settings = LockSettings.Holder.INSTANCE;
                    Map<String, Boolean> map = settings.featureFlags;
                    if (map != null && map.size() > 0) {
                        // A null or empty flag map leaves any earlier unlockedAppsMap in place.
                        unlockedAppsMap = map;
                    }
                } else if (TextUtils.equals(action, ConfigKeys.userKey)) {
                    // Clears both one-time exemptions.
                    ignoredPackage = null;
                    unlockedAppsMap = null;
                } else if (TextUtils.equals(action, ConfigKeys.cacheKey)) {
                    if (floatWindow != null) {
                        if (floatWindow.isWindowAttached()) {
                            CoverCache identity = CoverCache.getInstance();
                            identity.clear();
                            ((StringBuilder) identity.buffer).append("LockService hide bsls").append(";\n");
                            floatWindow.hide();
                        }
                        floatWindow.releaseResources();
                        floatWindow = null;
                    }
                    // Besides releasing the window, this stops the whole service, which then runs
                    // onDestroy.
                    stopSelf();
                } else if (TextUtils.equals(action, ConfigKeys.pathKey)) {
                    startTopAppTimer();
                } else if (TextUtils.equals(action, ConfigKeys.hostKey)) {
                    stopTopAppTimer();
                } else if (TextUtils.equals(action, NotificationActions.CREATE_NOTIFICATION_ACTION)) {
                    startForegroundCompat();
                } else if (TextUtils.equals(action, ConfigKeys.timeoutKey)) {
                    // Same window teardown as cacheKey, but the service keeps running.
                    if (floatWindow != null) {
                        if (floatWindow.isWindowAttached()) {
                            CoverCache identity = CoverCache.getInstance();
                            identity.clear();
                            ((StringBuilder) identity.buffer).append("LockService hide bsl").append(";\n");
                            floatWindow.hide();
                        }
                        floatWindow.releaseResources();
                        floatWindow = null;
                    }
                } else if (TextUtils.equals(action, ConfigKeys.tokenKey)) {
                    // Exempts com.android.settings once; profileKey withdraws that exemption only
                    // while it is still the pending one.
                    ignoredPackage = "com.android.settings";
                } else if (TextUtils.equals(action, ConfigKeys.profileKey)) {
                    if ("com.android.settings".equals(ignoredPackage)) {
                        ignoredPackage = null;
                    }
                } else if (TextUtils.equals(action, ConfigKeys.retryKey)) {
                    // Records an unlock for the package in the package_name extra, which is null
                    // if the extra is absent.
                    recordUnlock(intent.getStringExtra("package_name"));
                }
            }
        }
    }

    /**
     * On unlock of the device it resets the per-screen unlocks and restarts polling, it stops
     * polling on screen off, and restarts it after a clock change.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (TextUtils.equals(action, Intent.ACTION_USER_PRESENT)) {
                    LogHelper.logMessage("LockReceiver, ScreenOn " + currentPackage);
                    synchronized (unlockedPackages) {
                        unlockedPackages.clear();
                    }
                    LockSettings lockSettings = LockSettings.Holder.INSTANCE;
                    // In mode -1 currentPackage is cleared unless a lock window is showing, so the
                    // app already in front counts as a new switch and is prompted again after the
                    // device is unlocked.
                    if (lockSettings.lockMode == -1) {
                        FloatWindow window = floatWindow;
                        if (window == null || !window.isWindowAttached()) {
                            currentPackage = "";
                        }
                    }
                    startTopAppTimer();

                } else if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)) {
                    LogHelper.logMessage("LockReceiver, ScreenOff");
                    stopTopAppTimer();
                } else if(TextUtils.equals(action, Intent.ACTION_TIME_CHANGED ) ){
                    LogHelper.logMessage("LockReceiver, TimeChanged, reStartTimer");
                    startTopAppTimer();
                }

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentNightMode = newConfig.uiMode;
        if(currentNightMode != lastUiMode ) {
            lastUiMode = currentNightMode;
            startForegroundCompat();
        }

        int newrot = newConfig.orientation;
        orientation = newrot;
        FloatWindow attachedWindow = floatWindow;
        if (attachedWindow != null && attachedWindow.isWindowAttached()) {
            LockWindow window = floatWindow;
            window.overlayType = orientation;
            LockNewWindowAppBinding binding = window.binding;
            if (binding != null) {
                // The container's mode switch also takes the window's fingerprintEnabled setting.
                binding.lockLyContainer.switchMode(orientation, window.fingerprintEnabled);
            }
        }

    }
}

/*
 * Holds the app-lock state as one shared instance: the constructor reads stored preferences once,
 * and most setters write the new value back. refreshAppList reloads the hot, social, payment,
 * player and game package lists from a country-specific asset at most once per calendar day. It
 * then builds the launcher app list through loadLaunchableApps and matches it against the locked
 * entries kept in the database. Finally it publishes lockedApps and appList on Holder.INSTANCE and
 * posts a LockStateEvent. loadLockConfig derives fingerprint and lock-activity settings from an
 * asset, letting non-empty SettingsStore values win, and loadCompatProperties reads an asset as
 * key-value properties.
 */
package app.lock;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.lorvizo.database.db.HiderDatabase;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import app.appinfo.AppItem;
import compare.AppInfoComparator;
import app.animation.GalleryUtils;
import app.animation.TextUtil;
import app.assets.DiagnosticsHelper;
import app.config.SettingsStore;
import event.LockStateEvent;
import app.global.MainApplication;
import app.helper.AppHelper;
import pinyin.PinyinHelper;
import app.security.PermissionManager;
import app.storage2.HiddenFolderInfo;

import org.json.JSONObject;

/**
 * 基础参数
 */
public class LockSettings {

    public static Map<String, Long> packageTimes = new HashMap<>();

    public int lockMode;
    public boolean fingerprintEnabled;
    public boolean debugMode;
    public boolean debugNotSupportFingerprint;
    public boolean hideUnlockPath;
    /**
     * Zero means pattern lock, as isPatternLock checks; setPasswordType keeps it and the stored
     * "password_type" value in step.
     */
    public int passwordType;
    public String lockPattern;

    public boolean inputVibration; //输入振动
    public boolean noFingerprintTipShown; //是否显示过无指纹
    public boolean newIntruder;
    public long askIntruderTime;
    /**
     * Defaults to true when "lock_enable" was never stored; hasOverlayPermission returns false
     * while it is false.
     */
    public boolean lockEnabled;
    /**
     * Set by loadLockConfig when Build.MODEL appears in the disabled-fingerprint list; volatile so
     * other threads see the update.
     */
    public volatile boolean disableFingerprint;
    public List<AppItem> lockedApps;
    public List<AppItem> appList;
    /**
     * Package names chosen by loadLockConfig from "package:target" entries that match this device.
     */
    public List<String> lockActivities;
    public List<String> competeProducts;
    /**
     * Category package lists start empty and are replaced by refreshAppList; loadLaunchableApps
     * checks package membership against them.
     */
    public List<String> hotPackages = new ArrayList<>();
    public List<String> socialPackages = new ArrayList<>();
    public Map<String, Boolean> featureFlags;
    public Map<String, String> compatProperties;

    public long createdAt;
    public List<String> paymentPackages = new ArrayList();
    public List<String> playerPackages = new ArrayList();
    public List<String> gamePackages = new ArrayList();
    /**
     * Maps each hot package to its position in hotPackages. It is filled by getHotRankIndex, and
     * loadLaunchableApps reads it directly, so an empty map means no app is treated as hot.
     */
    public final Map<String, Integer> hotRankIndex = new HashMap();
    public String deviceId; // the app-lock PIN, kept under "pin_code"
    public boolean randomKeyboard;
    public boolean disableIconLogo;
    public long lastUnlockTime; // when LockAppActivity last unlocked an app
    public int lockStyle; // 1 picks the lock window's third layout; no setting stores it

    public boolean morePermissionsApplied;
    public String intruderDetail;
    public int unlockAppCounts;
    public boolean lockServiceStarted;
    public boolean checked;
    public boolean intruderSet;
    public boolean intruderEnabled;
    /**
     * Defaults to 3 when "intruder_chance" was never stored.
     */
    public int intruderChance;
    public int askIntruderCount;
    /**
     * Cleared by refreshAppList after it publishes new lists.
     */
    public volatile boolean refreshing;
    public UsageStatsManager usageStatsManager;

    public LockSettings() {

        AppHelper.getInt("language_index", 0);

        this.debugMode = AppHelper.getBoolean("is_debug_model", false);
        this.debugNotSupportFingerprint = AppHelper.getBoolean("debug_not_support_fingerprint", false);
        this.hideUnlockPath = AppHelper.getBoolean("hide_unlock_path", false);
        this.passwordType = AppHelper.getInt("password_type", 0);
        AppHelper.getBoolean("has_set_pwd", false);
        this.lockPattern = AppHelper.getString("lock_pattern");
        this.randomKeyboard = AppHelper.getBoolean("random_keyboard", false);
        this.inputVibration = AppHelper.getBoolean("enable_input_vibration", false);
        this.deviceId = AppHelper.getString("pin_code");
        this.noFingerprintTipShown = AppHelper.getBoolean("is_showed_no_fingerprint_tip", false);
        this.disableIconLogo = AppHelper.getBoolean("disable_icon_logo_third_lock", false);

        AppHelper.getLong("last_check_permission_time", 0L);
        // Only the stored timestamp is kept, so the flag is true exactly when a positive time was
        // recorded by setMorePermissionsApplied.
        this.morePermissionsApplied = AppHelper.getLong("apply_more_permission_time", 0L) > 0L;
        AppHelper.getBoolean("has_show_security_question_tip", false);
        this.lockMode = AppHelper.getInt("lock_mode", 0);
        AppHelper.getStringOrDefault("fake_icon_label", "");
        this.intruderEnabled = AppHelper.getBoolean("enable_intruder", false);
        this.askIntruderCount = AppHelper.getInt("ask_intruder_count", 0);
        this.intruderChance = AppHelper.getInt("intruder_chance", 3);
        this.intruderSet = AppHelper.getBoolean("seted_intruder", false);
        this.newIntruder = AppHelper.getBoolean("is_new_intruder", false);
        this.lockServiceStarted = AppHelper.getBoolean("lock_service_has_start", false);
        this.intruderDetail = AppHelper.getStringOrDefault("ask_intruder_detail", "");
        this.deviceId = AppHelper.getString("pin_code");
        this.lockEnabled = AppHelper.getBoolean("lock_enable", true);
        this.unlockAppCounts = AppHelper.getInt("unlock_app_counts", 0);
        this.fingerprintEnabled = AppHelper.getBoolean("enable_fingerprint", false);
        this.askIntruderTime = AppHelper.getLong("ask_intruder_time", 0L);
        // Set to the construction time, not read from storage.
        this.createdAt = System.currentTimeMillis();

        this.usageStatsManager = (UsageStatsManager) MainApplication.appContext.getSystemService("usagestats");
    }

    public static class Holder {
        /**
         * The JVM initializes Holder only on first access to INSTANCE, so the single LockSettings,
         * with its preference reads, is built lazily and once.
         */
        public static final LockSettings INSTANCE = new LockSettings();
    }

    /**
     * Builds the launcher app list with hot apps first, ordered by their hot rank, followed by all
     * other apps in natural order. An app whose info lookup fails is skipped. Any other exception
     * stops the scan and returns whatever the second list holds, which may be unsorted and without
     * hot apps.
     */
    public List<AppItem> loadLaunchableApps(Context context) {
        // Collects every app that is not hot; after sorting, the hot apps are inserted at its
        // front and this list becomes the result.
        ArrayList<AppItem> socialAppItemList = new ArrayList<>();
        ArrayList<AppItem> hotAppItemList = new ArrayList<>();
        try {
            // MAIN plus LAUNCHER matches launcher activities, so an app with several of them is
            // resolved more than once; the contains checks below drop the repeats.
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo intentActivity : apps) {
                String packageName = intentActivity.activityInfo.packageName;
                // Skips entries without a package name and this app's own package.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, context.getPackageName())) {
                    String label = intentActivity.loadLabel(context.getPackageManager()).toString();
                    // With no activity label, the application label is tried; an app still without
                    // a name is left out.
                    if (TextUtils.isEmpty(label)) {
                        PackageManager packageManager = context.getPackageManager();
                        label = "";
                        try {
                            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString();
                        } catch (Exception e) {
                            // 获取失败时保持空名称
                        }
                        if (TextUtils.isEmpty(label)) {
                            continue;
                        }
                    }
                    // Samsung's Knox secure folder is never listed.
                    if (!TextUtils.equals(packageName, "com.samsung.knox.securefolder")) {
                        ApplicationInfo applicationInfo;
                        try {
                            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 8192);
                        } catch (Exception e) {
                            // An app whose ApplicationInfo cannot be read is skipped, as the
                            // javadoc says.
                            continue;
                        }
                        AppItem appItem = new AppItem(packageName);
                        appItem.name = label;
                        if (!socialAppItemList.contains(appItem) && !hotAppItemList.contains(appItem)) {
                            // Apps with FLAG_SYSTEM are marked hidden and later receive the System
                            // category.
                            appItem.hidden = (ApplicationInfo.FLAG_SYSTEM & applicationInfo.flags) != 0;
                            // Each matching rule adds its category and overwrites the primary one,
                            // so the last match wins: Hot over Social over System over Payment
                            // over Player over Games over General. For example, a system app in
                            // paymentPackages keeps both categories but ends with System as its
                            // primary one.
                            if (appItem.getCategories().isEmpty()) {
                                appItem.addCategory(AppItem.AppCategory.General);
                                appItem.category = AppItem.AppCategory.General;
                            }
                            if (this.gamePackages.contains(appItem.folderName)) {
                                appItem.addCategory(AppItem.AppCategory.Games);
                                appItem.category = AppItem.AppCategory.Games;
                            }
                            if (this.playerPackages.contains(appItem.folderName)) {
                                appItem.addCategory(AppItem.AppCategory.Player);
                                appItem.category = AppItem.AppCategory.Player;
                            }
                            if (this.paymentPackages.contains(appItem.folderName)) {
                                appItem.addCategory(AppItem.AppCategory.Payment);
                                appItem.category = AppItem.AppCategory.Payment;
                            }
                            if (appItem.hidden) {
                                appItem.addCategory(AppItem.AppCategory.System);
                                appItem.category = AppItem.AppCategory.System;
                            }
                            // Social membership is read from the shared instance's list rather
                            // than this object's.
                            if (Holder.INSTANCE.socialPackages.contains(appItem.folderName)) {
                                appItem.addCategory(AppItem.AppCategory.Social);
                                appItem.category = AppItem.AppCategory.Social;
                            }
                            // Membership in hotRankIndex alone decides which list an app joins.
                            if (this.hotRankIndex.get(appItem.folderName) != null) {
                                appItem.addCategory(AppItem.AppCategory.Hot);
                                appItem.category = AppItem.AppCategory.Hot;
                                hotAppItemList.add(appItem);
                            } else {
                                socialAppItemList.add(appItem);
                            }
                        }
                    }
                }
            }


            // Non-hot apps use AppItem's natural ordering; hot apps use the hot-rank comparator.
            Collections.sort(socialAppItemList);
            Collections.sort(hotAppItemList, getHotAppComparator());
            socialAppItemList.addAll(0, hotAppItemList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return socialAppItemList;
    }

    public Map<String, Integer> getHotRankIndex() {
        // Fills only while the map is empty, so later calls return the existing map unchanged. For
        // example, hotPackages [x, y] gives {x=0, y=1}.
        if (hotRankIndex.size() == 0)
            for (int index = 0; index < hotPackages.size(); index++)
                hotRankIndex.put(hotPackages.get(index), index);
        return hotRankIndex;
    }

    /**
     * 热门应用的排序比较器
     */
    public Comparator<AppItem> getHotAppComparator() {
        return new AppInfoComparator(this, 1);
    }

    /**
     * Reads every stored row through intruderInfoDao and turns each into a bare AppItem carrying
     * only its folder name. It is synchronized on this, as removeLockedApp is.
     */
    public synchronized List<AppItem> loadDbApps() {
        // 读取db已锁定列表
        List<HiddenFolderInfo> lockHidderFolders = HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().getAll();
        List<AppItem> localHiddenApps = new ArrayList<>(lockHidderFolders.size());
        for (HiddenFolderInfo lockHidderFolder : lockHidderFolders) {
            AppItem app = new AppItem();
            app.folderName = lockHidderFolder.getFolderName();
            localHiddenApps.add(app);
        }
        return localHiddenApps;
    }

    public void refreshAppList(Context context) {
        // Category lists are reloaded unless both hot and social lists are already filled and were
        // last initialized on the same calendar day.
        boolean needRefreshCloudData = true;
        if (!this.hotPackages.isEmpty() && !this.socialPackages.isEmpty()) {
            long msNow = System.currentTimeMillis();
            MMKV mmkv = AppHelper.kv;
            long initCategoryMs;
            // Without a key-value store the last init time counts as zero, which forces a reload.
            if (mmkv == null) {
                initCategoryMs = 0L;
            } else {
                initCategoryMs = mmkv.decodeLong("init_app_category_time", 0L);
            }
            if (initCategoryMs > 0L && msNow > 0L) {
                // Days are compared as yyyyMMdd strings in the default time zone. For example, an
                // init at 23:50 and a call at 00:10 the next day give different keys, so the lists
                // reload.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
                String todayKey = formatter.format(new Date(msNow));
                String cachedKey = formatter.format(new Date(initCategoryMs));
                if (TextUtils.equals(todayKey, cachedKey)) {
                    // 当天已初始化过分类
                    needRefreshCloudData = false;
                }
            }
        }
        if (needRefreshCloudData) {
            try {
                List hotOnlineList = GalleryUtils.getStringListPref(context, "hot");
                List socialOnlineList = GalleryUtils.getStringListPref(context, "social");
                List paymentOnlineList = GalleryUtils.getStringListPref(context, "payment");
                List playerOnlineList = GalleryUtils.getStringListPref(context, "player");
                List gamesOnlineList = GalleryUtils.getStringListPref(context, "games");
                String countryCode = "";
                // Country is taken from the stored "hider_country_code", then from PinyinHelper's
                // country, default country and fallback country in turn, and is upper-cased when
                // found.
                String country = SettingsStore.getString("hider_country_code", "");
                if (TextUtils.isEmpty(country)) {
                    country = "";
                }
                if (TextUtils.isEmpty(country)) {
                    country = PinyinHelper.getCountry(context);
                    if (TextUtils.isEmpty(country)) {
                        country = PinyinHelper.getDefaultCountry();
                        if (TextUtils.isEmpty(country)) {
                            country = PinyinHelper.getFallbackCountry();
                        }
                    }
                }
                if (!TextUtils.isEmpty(country)) {
                    countryCode = country.toUpperCase();
                }

                String configName = "app_category";
                // Only these five codes have their own asset; any other code, including an empty
                // one, uses "app_category".
                switch (countryCode) {
                    case "BR":
                        configName = "app_category_br";
                        break;
                    case "RU":
                        configName = "app_category_ru";
                        break;
                    case "EG":
                        configName = "app_category_eg";
                        break;
                    case "IN":
                        configName = "app_category_in";
                        break;
                    case "US":
                        configName = "app_category_us";
                        break;
                }

                // With an empty asset the lists stay as they were and no init time is stored, so
                // the next call tries again.
                String configContent = DiagnosticsHelper.readAssetJson(context.getAssets(), configName);
                if (!TextUtils.isEmpty(configContent)) {
                    JSONObject configJson = new JSONObject(configContent);
                    this.hotPackages = TextUtil.listOrSplit(configJson, hotOnlineList, "hot");
                    this.socialPackages = TextUtil.listOrSplit(configJson, socialOnlineList, "social");
                    this.paymentPackages = TextUtil.listOrSplit(configJson, paymentOnlineList, "payment");
                    this.playerPackages = TextUtil.listOrSplit(configJson, playerOnlineList, "player");
                    this.gamePackages = TextUtil.listOrSplit(configJson, gamesOnlineList, "games");
                    // This rebuilds the rank index only if it is still empty; loadLaunchableApps
                    // below needs it to pick hot apps.
                    this.getHotRankIndex();
                    // Stored after every list is parsed, so an exception while parsing leaves the
                    // time unset and the next call retries.
                    AppHelper.putLong("init_app_category_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 获取手机安装程序
        List<AppItem> allApps = loadLaunchableApps(context);
        // Both names refer to the same list object.
        List<AppItem> filteredApps = allApps;
        // db已锁定程序
        List<AppItem> dbStoredApps = loadDbApps();

        // 已锁定手机APP
        List<AppItem> lockedPhoneApps = new ArrayList<>();

        // A database entry is kept only if an equal item is in the launcher list, and its copy
        // takes that app's current label. Any other entry is deleted from the database, including
        // apps that loadLaunchableApps filtered out.
        for (AppItem appItem : dbStoredApps) {
            if (filteredApps.contains(appItem)) {
                AppItem matchedPhoneApp = filteredApps.get(filteredApps.indexOf(appItem));
                AppItem alignedApp = new AppItem();
                alignedApp.folderName = appItem.folderName;
                alignedApp.name = matchedPhoneApp.name;
                lockedPhoneApps.add(alignedApp);
            } else {
                // 已经卸载
                HiderDatabase.getInstance(MainApplication.appContext).intruderInfoDao().deleteByPackage(appItem.folderName);
            }
        }
        // Launcher items that match a locked app are marked pinned; matching relies on AppItem
        // equality.
        for (AppItem appItem : filteredApps) {
            if (lockedPhoneApps.contains(appItem)) {
                appItem.pinned = true;
            }
        }
        // The lists are published before the event is posted, so observers of LockStateEvent read
        // the new data.
        Holder.INSTANCE.lockedApps = lockedPhoneApps;
        Holder.INSTANCE.appList = filteredApps;
        this.refreshing = false;
        LiveEventBus.get(LockStateEvent.class.getSimpleName()).post(new LockStateEvent());
    }

    /**
     * 锁定开启且已有 USAGESTATS 权限时, 判断是否有悬浮窗权限, 否则返回 false
     */
    public boolean hasOverlayPermission() {
        // Usage-stats access is checked only when the lock is enabled; overlay permission is
        // checked only when both hold.
        if (Holder.INSTANCE.lockEnabled &&
                PermissionManager.getInstance().isUsageStatsAllowed(MainApplication.appContext)) {
            if (Settings.canDrawOverlays(MainApplication.appContext)) {
                return true;
            }
        }
        return false;
    }

    public boolean isPatternLock() {
        return this.passwordType == 0;
    }

    public void loadCompatProperties(Context context) {
        try {
            // The asset is parsed as Java properties text (key=value lines). An empty asset or a
            // parse failure leaves compatProperties as it was, possibly null.
            String content = DiagnosticsHelper.readAssetJson(context.getAssets(), "lock_compat");
            if (TextUtils.isEmpty(content)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            Properties properties = new Properties();
            properties.load(new StringReader(content));
            for (String key : properties.stringPropertyNames()) {
                map.put(key, properties.getProperty(key));
            }
            this.compatProperties = map;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLockConfig(Context context) {
        // An empty asset returns before the "checkLockConfig" time is stored.
        String content = DiagnosticsHelper.readAssetJson(context.getAssets(), "lock_config");
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // The time is stored before parsing, so it is recorded even when the JSON below fails
            // to parse.
            AppHelper.putLong("checkLockConfig", System.currentTimeMillis());
            JSONObject configJson = new JSONObject(content);
            // A non-empty comma list from SettingsStore wins over the asset's "compete_products"
            // value.
            List<String> cachedCompeteProducts = TextUtil.splitToList(SettingsStore.getConfigString(context, "compete_products", ""), ",");
            this.competeProducts = cachedCompeteProducts.isEmpty()? TextUtil.splitToList(configJson.optString("compete_products", ""), ",") : cachedCompeteProducts;

            configJson.optString("phone_type_api", "");
            // The SettingsStore list is cached in a static field on first use, so later calls
            // reuse it without reading settings again.
            if (GalleryUtils.items == null) {
                GalleryUtils.items = TextUtil.splitToList(SettingsStore.getConfigString(context, "disable_fingerprint", ""), ",");
            }
            List<String> items = GalleryUtils.items;
            List<String> disabledFingerprintList = items.isEmpty() ? TextUtil.splitToList(configJson.optString("disable_fingerprint", ""), ",") : items;
            // The model must match an entry exactly.
            this.disableFingerprint = disabledFingerprintList.contains(Build.MODEL);

            if (GalleryUtils.listCache == null) {
                GalleryUtils.listCache = TextUtil.splitToList(SettingsStore.getConfigString(context, "lock_use_activities", ""), ",");
            }
            List<String> lockConfigList = GalleryUtils.listCache;
            if (lockConfigList.isEmpty()) {
                lockConfigList = TextUtil.splitToList(configJson.optString("lock_use_activities", ""), ",");
            }
            List<String> resultList = new ArrayList<>(lockConfigList.size());
            if (!lockConfigList.isEmpty()) {
                for (String item : lockConfigList) {
                    // Each entry has the form "package:target". A target of "all" adds the package
                    // on every device, a target equal to the device brand adds it, and otherwise
                    // the target is a '#'-separated list of models. For example, "com.x:Pixel
                    // 7#Pixel 8" adds com.x when Build.MODEL is "Pixel 8". Entries without exactly
                    // one ':' are ignored.
                    String[] segments = item.split(":");
                    if (segments != null && segments.length == 2) {
                        String packageName = segments[0];
                        if (!TextUtils.equals(segments[1], "all")) {
                            if (TextUtils.equals(segments[1], PermissionManager.getInstance().getDeviceBrand())) {
                                if (!resultList.contains(packageName)) {
                                    resultList.add(packageName);
                                }
                            } else {
                                String[] modelSegments = segments[1].split("#");
                                if (modelSegments != null && modelSegments.length != 0) {
                                    for (String deviceModel : modelSegments) {
                                        if (TextUtils.equals(deviceModel, Build.MODEL)) {
                                            if (!resultList.contains(packageName)) {
                                                resultList.add(packageName);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (!resultList.contains(packageName)) {
                                resultList.add(packageName);
                            }
                        }
                    }
                }
            }
            // Assigned only after the loop completes, so an exception keeps the previous list.
            this.lockActivities = resultList;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Synchronized with loadDbApps; removal relies on AppItem equality, and a null item or an
     * unset list is ignored.
     */
    public synchronized void removeLockedApp(AppItem appItem) {
        if (appItem != null && lockedApps != null) {
            this.lockedApps.remove(appItem);
        }
    }

    public void setMorePermissionsApplied(boolean applied) {
        // The time is stored only while the flag is still false. The constructor rebuilds the flag
        // from that stored time, not from the argument.
        if (!this.morePermissionsApplied) {
            AppHelper.putLong("apply_more_permission_time", System.currentTimeMillis());
        }
        this.morePermissionsApplied = applied;
    }

    public void setIntruderDetail(String detail) {
        this.intruderDetail = detail;
        AppHelper.putString("ask_intruder_detail", detail);
    }

    public void setFingerprintEnabled(boolean enabled) {
        // Writes to storage only when the value changes.
        if (this.fingerprintEnabled != enabled) {
            AppHelper.putBoolean("enable_fingerprint", enabled);
        }
        this.fingerprintEnabled = enabled;
    }

    public void setIntruderEnabled(boolean enabled) {
        this.intruderEnabled = enabled;
        AppHelper.putBoolean("enable_intruder", enabled);
    }

    public void setPasswordType(int type) {
        // The "passwordChange" event is posted only on a real change, before the field is updated;
        // the stored value is always rewritten.
        if (this.passwordType != type) {
            LiveEventBus.get("passwordChange", Integer.class).post(type);
        }
        this.passwordType = type;
        AppHelper.putInt("password_type", type);
    }

    public void setNoFingerprintTipShown(boolean shown) {
        this.noFingerprintTipShown = shown;
        AppHelper.putBoolean("is_showed_no_fingerprint_tip", shown);
    }

}

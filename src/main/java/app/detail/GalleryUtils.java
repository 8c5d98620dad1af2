/*
 * Collects static helpers for the gallery and vault screens: analytics logging, route navigation,
 * building file list items, size formatting and reflective view-binding inflation. Most log
 * methods end in logAction, which sends an "action" event through AnalyticsHelper and swallows any
 * exception. Many first ask HiderConfig whether the real vault is active and log nothing
 * otherwise, while logFakeDetail logs only outside it. Navigation helpers build a Router request
 * by route name, put extras in its arguments and navigate with request code -1. As an
 * AdCloseCallback, an instance turns result codes into no-network toasts.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticsHelper;
import app.common.StringUtils;
import app.global.MainApplication;
import app.helper.DateFormatUtil;
import app.helper.FileUtils;
import app.hider.HiderConfig;
import app.media.bean.VideoBean;
import app.router.Router;
import app.registry.ServiceRegistry;
import app.router.RouteRequest;
import app.startup.AdRevenueHelper;

import com.lorvizo.bases.router.provider.CloudProvider;
import com.lorvizo.bases.router.provider.LockProvider;
import com.lorvizo.bases.router.provider.SettingProvider;
import veldaren.calculatorvault.photovault.hider.R;
import com.lorvizo.gallery.details.FileDetailsActivity;

import hider.toast.ToastUtils;
import ui.sheet.AdCloseCallback;


import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Set;

public class GalleryUtils implements AdCloseCallback {
    /**
     * Each field holds its own instance, but the class has no instance fields, so either one
     * behaves the same.
     */
    public static final GalleryUtils instance = new GalleryUtils();
    public static final GalleryUtils sharedInstance = new GalleryUtils();

    public GalleryUtils() {
    }

    public static void logBanner(String... extra) {
        // TextUtils.concat joins the parts with no separator, so ("a", "b") logs "ab" and no
        // arguments log an empty string.
        CharSequence tag = TextUtils.concat(extra);
        logAction("banner", tag.toString());
    }

    public static void logCloudWelcomeError(String extra) {
        // For example, extra "timeout" is logged as "cloud_welcome_sign_error_timeout" under the
        // "cloud" tag.
        CharSequence logElement = TextUtils.concat("cloud_welcome_sign_error_", extra);
        logAction("cloud", logElement.toString());
    }

    public static void logDetail(String extra) {
        // In a fake vault the call is dropped silently, so callers need no check of their own.
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("detail", extra);
        }
    }

    public static void logAction(String tag, String extra) {
        // Any exception from the analytics call is dropped, so a logging failure never breaks the
        // caller's flow.
        try {
            AnalyticsHelper.logEvent(MainApplication.appContext, tag, "action", extra);
        } catch (Exception ex) {
        }
    }

    /**
     * The same event under the name some screens call it by.
     */
    public static void logEvent(String tag, String extra) {
        logAction(tag, extra);
    }

    public static void logFakeDetail(String extra) {
        // This is the reverse of the other detail gates: it logs only when the vault is not the
        // real one.
        if (!HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("fakedetail", extra);
        }
    }

    public static void logFileAdd(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("file_add", extra);
        }
    }

    public static void logFileLossProtection(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("fileloss_protection", extra);
        }
    }

    public static void logOnCreateClick(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("oncreat_click", extra);
        }
    }

    public static void logHomeAskMail(String extra, int value) {
        logAction("home_askmail", StringUtils.joinObjects(extra, value).toString());
    }

    public static void logVaultMore(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("vault_more", extra);
        }
    }

    public static void logFolderSelect(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("folder_select", extra);
        }
    }

    public static void logOnCreateShow(boolean flag) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            // The flag chooses between two fixed detail strings rather than passing free text.
            logAction("oncreat_show", flag ? "home_vault_show_new" : "home_vault_show");
        }
    }

    public static void logVaultSort(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("vault_sort", extra);
        }
    }

    /**
     * In the real vault, logs event followed by suffix under "vault_add" and returns true; in a
     * fake vault logs nothing and returns false, so the caller logs its fake-vault event instead.
     */
    public static boolean logVaultAdd(StringBuilder event, String suffix, HiderConfig config) {
        // The suffix is appended before the vault check, so the caller's builder changes even when
        // false is returned.
        event.append(suffix);
        if (config.isRealVault()) {
            logAction("vault_add", event.toString());
            return true;
        }
        return false;
    }

    /**
     * As logVaultAdd(StringBuilder, String, HiderConfig), under "file_add".
     */
    public static boolean logFileAdd(StringBuilder event, String suffix, HiderConfig config) {
        event.append(suffix);
        if (config.isRealVault()) {
            logAction("file_add", event.toString());
            return true;
        }
        return false;
    }

    public static void logVaultAdd(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("vault_add", extra);
        }
    }

    public static void logImportDayOk() {
        try {
            String tag = "import_day_ok";
            if (!TextUtils.isEmpty(tag)) {
                // This event goes through AdRevenueHelper.logCoreEvent rather than logAction, with
                // its own catch that returns quietly on failure.
                AdRevenueHelper.logCoreEvent(MainApplication.appContext, tag);
            }
        } catch (Exception ex) {
            return;
        }
    }

    public static void logPermissionGuide(String... extra) {
        CharSequence tag = TextUtils.concat(extra);
        logAction("permission_guide", tag.toString());
    }

    public static void logLockCore(String prefix, String suffix) {
        // The two parts are joined with an underscore, so ("pin", "ok") logs "pin_ok".
        logAction("lock_core", TextUtils.concat(prefix, "_", suffix).toString());
    }

    public static void logClick(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("file_more", extra);
        }
    }

    public static void logFileSelect(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("file_select", extra);
        }
    }

    public static void logFileSlideshow(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("file_slideshow", extra);
        }
    }

    public static void logFileSort(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("file_sort", extra);
        }
    }

    public static void logBinFileDetail(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("bin_file_detail", extra);
        }
    }

    public static void logBinHomepage(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("bin_homepage", extra);
        }
    }

    public static void logBinSelect(String extra) {
        if (HiderConfig.SingletonHolder.INSTANCE.isRealVault()) {
            logAction("bin_select", extra);
        }
    }

    public static void skipLockGpPage() {
        try {
            // When no LockProvider is registered nothing happens, and exceptions from the lookup
            // or the call are swallowed.
            LockProvider provider = ServiceRegistry.get(LockProvider.class);
            if (provider != null) {
                provider.skipLockGPPage(MainApplication.appContext);
            }
        } catch (Exception ex) {
        }
    }

    public static void logStoragePermission(String... extra) {
        CharSequence tag = TextUtils.concat(extra);
        logAction("storage_permission", tag.toString());
    }

    public static void openJaldaVio(Activity activity) {
        CloudProvider provider = ServiceRegistry.get(CloudProvider.class);
        // With no CloudProvider the call does nothing. Otherwise a signed-in Google account opens
        // the "jaldaVio" route, and in any other case the user is sent to cloud login instead.
        if (provider != null) {
            if (provider.googleIsLogin(activity)) {
                Router.build("jaldaVio").navigate(activity, -1);
            } else {
                openCloudLogin(activity);
            }
        }
    }

    public static void openGalleryHome(Context context) {
        RouteRequest req = Router.build("galleryHomeActivity");
        // The homeFrom value is fixed at 1 here, unlike openGalleryHomeFrom, which takes it as a
        // parameter.
        req.arguments.putInt("homeFrom", 1);
        req.navigate(context, -1);
    }

    public static void appendJsonMap(StringBuilder builder, HashMap map) {
        // The separator starts empty and becomes "," after the first key, so commas fall only
        // between entries. An empty map gives "{}", and the entry order follows the HashMap's key
        // iteration.
        String separator = "";
        builder.append("{");
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            builder.append(separator);
            separator = ",";
            // Values are cast to String, so a non-String value throws ClassCastException. A null
            // value is written as a bare null, giving for example {"a":"x","b":null}.
            String val = (String) map.get(key);
            builder.append("\"").append(key).append("\":");
            if (val == null) {
                builder.append("null");
                continue;
            }
            builder.append("\"").append(val).append("\"");
        }
        builder.append("}");
    }

    public static VideoBean createFileItem(File file, String parentPath, HashMap map) {
        // A media type of -1 means the path is not a recognised media file; the method then
        // returns null, so callers must check for it.
        int mediaType = FileUtils.getMediaType(file.getAbsolutePath());

        VideoBean videoBean = null;
        if (mediaType != -1) {
            VideoBean bean = new VideoBean();
            bean.genre = file.getAbsolutePath();
            long lastModified = file.lastModified();
            bean.modifiedTime = lastModified;
            // trackStart starts as the modification time and is replaced below only when the map
            // has an entry for this path.
            bean.trackStart = lastModified;
            bean.language = DateFormatUtil.formatDate(lastModified);
            // The path is split on the regex "./" (any character followed by a slash) and the last
            // piece is kept, so "/a/b/c.jpg" gives "c.jpg".
            String[] split = bean.genre.split("./");
            bean.container = FileUtils.getFileName(parentPath);
            bean.album = split[split.length - 1];
            bean.subtitle = bean.genre;
            bean.bitrate = parentPath;
            bean.endTime = file.length();
            // For media types 2 and 32 with a non-empty map, the lookup key is the absolute path
            // and the value must be a Long. A missing key keeps the modification time.
            if ((mediaType == 2 || mediaType == 32) && map != null && map.size() > 0) {
                Long duration = (Long) map.get(bean.genre);
                if (duration != null) {
                    bean.trackStart = duration;
                }
            }
            bean.channels = mediaType;
            videoBean = bean;
        }

        return videoBean;
    }

    public static final String formatFileSize(long size) {
        String result;
        // Zero and negative sizes both give "0 B".
        if (size <= 0L) {
            result = "0 B";
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double log10 = (double) size;
            // digitGroups is the power of 1024 that fits in size. For 1536,
            // log10(1536)/log10(1024) is about 1.06, so 1, and 1536/1024 prints "1.5 KB". The
            // pattern keeps at most one decimal and groups thousands, so 1023 prints "1,023 B".
            int digitGroups = (int) (Math.log10(log10) / Math.log10(1024.0));
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            result = decimalFormat.format(log10 / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
        }
        return result;
    }

    public static Context getAppContext() {
        return MainApplication.appContext;
    }

    public static SettingProvider getSettingProvider() {
        return ServiceRegistry.get(SettingProvider.class);
    }

    public static void openCalculator(Context context, int start) {
        RouteRequest route = Router.build("calculator");
        route.arguments.putInt("calStart", start);
        route.navigate(context, -1);
    }

    public static void openCalculatorFrom(Context context, int start, int from) {
        RouteRequest route = Router.build("calculator");
        route.arguments.putInt("calStart", start);
        route.arguments.putInt("calStartFrom", from);
        route.navigate(context, -1);
    }

    public static void openCloudLogin(Activity activity) {
        Router.build("cloudLogin").navigate(activity, -1);
    }

    public static void openGalleryHomeFrom(Context context, int from) {
        // A from of zero or less opens the same route without any homeFrom argument.
        if (from > 0) {
            RouteRequest route = Router.build("galleryHomeActivity");
            route.arguments.putInt("homeFrom", from);
            route.navigate(context, -1);
        } else {
            Router.build("galleryHomeActivity").navigate(context, -1);
        }
    }

    public static void openIntruderSelf(Context context, int from) {
        RouteRequest route = Router.build("intruderSelf");
        route.arguments.putInt("intruderFrom", from);
        route.navigate(context, -1);
    }

    public static void openHome(Context context, boolean needLockCheck, boolean needPermission) {
        // With needLockCheck set and a LockProvider that reports no password, the user goes to
        // "newSetPassword" with parameter 0 and home is not opened. A missing provider skips the
        // check.
        if (needLockCheck) {
            LockProvider provider = ServiceRegistry.get(LockProvider.class);
            if (provider != null && !provider.isSetPassword()) {
                RouteRequest route = Router.build("newSetPassword");
                route.arguments.putInt("lockPasswordParams", 0);
                route.navigate(context, -1);
                return;
            }
        }
        RouteRequest route = Router.build("home");
        // needPermission is forwarded unchanged as a boolean argument to the home route.
        route.arguments.putBoolean("needRequestPermission", needPermission);
        route.navigate(context, -1);
    }

    public static void openSelfUnlock(Context context, int start) {
        RouteRequest route = Router.build("selfUnlockActivity");
        route.arguments.putInt("calStart", start);
        route.navigate(context, -1);
    }

    public static void openSelfUnlockFrom(Context context, int from) {
        RouteRequest route = Router.build("selfUnlockActivity");
        // calStart is fixed at 8 here, whereas openSelfUnlock takes it as a parameter.
        route.arguments.putInt("calStart", 8);
        route.arguments.putInt("calStartFrom", from);
        route.navigate(context, -1);
    }

    public static void openSetEmail(Context context, int type) {
        RouteRequest route = Router.build("setEmail");
        route.arguments.putInt("setEmailType", type);
        route.navigate(context, -1);
    }

    public static void openStartupGuide(Context context, int from) {
        RouteRequest route = Router.build("pstartupGuide");
        route.arguments.putInt("calStartFrom", from);
        route.navigate(context, -1);
    }

    /**
     * The page after the guide loading screen when no ad is shown, as the splash loop opens it
     * after its ad: the startup guide, told which step it came from.
     */
    public static void startNextPage(Context context, int from) {
        openStartupGuide(context, from);
    }

    /**
     * Steps 12 (set the security question) and 1026 (welcome) go straight to the unlock screen,
     * as the splash loop does for them.
     */
    public static void startNextPageDirect(Context context, int from) {
        openSelfUnlockFrom(context, from);
    }

    public static Object inflateBinding(Class<?> cls, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Object binding = null;
        try {
            // A null parent selects the static one-argument inflate(LayoutInflater). Otherwise the
            // three-argument inflate(LayoutInflater, ViewGroup, boolean) is used, and both are
            // invoked with a null receiver as static methods.
            if (parent == null) {
                Method m = cls.getMethod("inflate", LayoutInflater.class);
                binding = m.invoke(null, inflater);
            } else {
                Method m = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
                binding = m.invoke(null, inflater, parent, attachToRoot);
            }
        } catch (Exception e) {
            // Any reflection failure, such as a missing inflate method, is printed, and the method
            // returns null instead of throwing.
            e.printStackTrace();
        }
        return binding;
    }

    public static ViewBinding inflateViewBinding(int lastIndexOf, Class<?> cls, LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        Type[] types = null;
        // The direct superclass of cls must be a parameterized type, or this cast throws.
        // lastIndexOf picks which type argument is the binding class, for example 1 for a
        // superclass declared as Base<VM, Binding>. That argument must be a concrete Class.
        ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();
        if (type != null) {
            types = type.getActualTypeArguments();
        }
        if (types != null) {
            Type tp = types[lastIndexOf];
            return (ViewBinding) inflateBinding(((Class) tp), inflater, parent, attachToRoot);
        }
        return null;
    }

    public static void logAllFilesPermission(String... extra) {
        CharSequence tag = TextUtils.concat(extra);
        logAction("allfiles_permission", tag.toString());
    }

    @Override
    public void onResultCode(int resultCode) {
        // Code 32 shows nothing and 64 shows the no-network message as a delayed toast. Every
        // other code shows the same message at once.
        if (resultCode == 32) {
            return;
        }
        if (resultCode == 64) {
            ToastUtils.showDelayedToastById(R.string.tool_nonetwork);
        } else {
            ToastUtils.showToastById(R.string.tool_nonetwork);
        }
    }

    /**
     * The activity argument is ignored, so this builds the same stateless instance as the
     * no-argument constructor.
     */
    public GalleryUtils(FileDetailsActivity activity) {
    }

}

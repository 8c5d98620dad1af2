package app.global;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;

import com.lorvizo.bases.router.provider.SettingProvider;
import com.tencent.mmkv.MMKV;

import app.ads.callback.PremiumManager;
import app.helper.AppHelper;
import app.registry.ServiceRegistry;
import app.router.Router;
import app.router.RouterLoader;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The application's base: holds the app context and install facts that the static helpers read,
 * and opens the settings store.
 */
public class MainApplication extends Application {
    public static Context appContext;
    public static Context context;
    public static MainApplication instance;
    /**
     * The package name; AppApplication sets it before initAppComponents runs.
     */
    public static String label;
    public static String packageName;
    /**
     * Installed by Google Play.
     */
    public static boolean fromPlayStore;
    /**
     * The install is broken (the app's own resources can't be read): the splash then only offers
     * a reinstall.
     */
    public static boolean safeMode;
    /**
     * Set once the start-up work is complete (StartupCompletionHandler).
     */
    public static boolean enabledFlag;

    @Override
    public void onCreate() {
        super.onCreate();
        initAppComponents();
    }

    public void initAppComponents() {
        appContext = this;
        context = this;
        instance = this;
        packageName = getPackageName();
        fromPlayStore = "com.android.vending".equals(getInstallerName());
        try {
            getString(R.string.app_name);
        } catch (Resources.NotFoundException e) {
            safeMode = true;
        }
        MMKV.initialize(this);
        AppHelper.kv = MMKV.defaultMMKV();
        RouterLoader.registerModule("com.lorvizo.router.progress.Router$Paths$applock");
        RouterLoader.registerModule("com.lorvizo.router.progress.Router$Paths$calculator");
        RouterLoader.registerModule("com.lorvizo.router.progress.Router$Paths$cloud");
        RouterLoader.registerModule("com.lorvizo.router.progress.Router$Paths$gallery");
        RouterLoader.registerModule("com.lorvizo.router.progress.Router$Paths$setting");
        Router router = Router.InstanceHolder.INSTANCE;
        router.appContext = this;
        router.mainHandler = new Handler(getMainLooper());
        router.initialized = true;
        PremiumManager.settingProvider = ServiceRegistry.get(SettingProvider.class);
        AppStartup.start(this);
    }

    public String getInstallerName() {
        try {
            PackageManager manager = getPackageManager();
            if (Build.VERSION.SDK_INT >= 30) {
                return manager.getInstallSourceInfo(getPackageName()).getInstallingPackageName();
            }
            return manager.getInstallerPackageName(getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}

package app.global;

import android.content.ComponentName;

import app.ads.bridge.FlutterBridge;
import app.config.RemoteConfigManager;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * The start-up steps at the end of MainApplication.initAppComponents: the lock LiveData, the
 * activity tracker that drives it, the Flutter engine whose module answers the ad bridge, and the
 * remote config fetch that completes the start-up.
 */
public final class AppStartup {

    private AppStartup() {
    }

    public static void start(MainApplication app) {
        // The lock LiveData exists before the tracker's first callback, which reads it.
        final AppStateManager appState = AppStateManager.instance;
        appState.getLockLiveData();
        // The app-lock screens shown over other apps (the fingerprint lock here, LockAppActivity
        // by name in the tracker) and the uninstall-shortcut trampoline never count as the app
        // coming to the foreground.
        app.registerActivityLifecycleCallbacks(new ActivityTracker(appState,
                new ComponentName(app, "com.lorvizo.lock.ui.lockwindow.fingerprint.LockFingerprintActivity"),
                new ComponentName(app, "com.lorvizo.bases.global.shortcut.ShortcutNativationActivity")));
        FlutterBridge.INSTANCE.setFlutterEngine(new FlutterEngine(app));
        RemoteConfigManager.getInstance(new StartupCompletionHandler(app));
    }
}

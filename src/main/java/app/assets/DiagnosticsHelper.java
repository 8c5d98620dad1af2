/*
 * Routes diagnostics: debug messages and exceptions go to a crash reporter, or to logcat while an
 * update check runs. Debug mode is read once from app settings and cached. Asset JSON is read
 * through a native decoder when its library has loaded. A lazily created shared instance serves
 * the logging calls.
 */
package app.assets;

import android.content.res.AssetManager;

import com.dordanix.decode.Decoder;




public class DiagnosticsHelper {

    public static final String[] sizeUnits = {"B", "KB", "MB", "GB", "TB"};

    static {
        // -1 means the setting has not been read yet; the first isDebugMode call replaces it.
        debugFlag = -1;
    }

    public static DiagnosticsHelper sInstance;
    public static int debugFlag;

    public DiagnosticsHelper() {
    }

    public void logDebug(String message) {
        try {
            if (!android.text.TextUtils.isEmpty(message)) {
                // While UpdateChecker.checking is true, messages go to logcat instead of the
                // reporter.
                if (!app.update.UpdateChecker.checking) {
                    crash.CrashReporter.getInstance().log(message);
                } else {
                    android.util.Log.e("ad_log", message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prints the exception and, unless checking, reports it as non-fatal.
     */
    public void logException(Throwable e) {
        try {
            e.printStackTrace();
            if (!app.update.UpdateChecker.checking) {
                crash.CrashReporter.getInstance().recordException(e);
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The same report under the name UpdateChecker calls it by.
     */
    public void recordException(Throwable e) {
        logException(e);
    }

    public static boolean isDebugMode() {
        // The setting is looked up only once, so later changes to it are not seen; a stored 2
        // gives true, a stored 0 gives false.
        if (debugFlag < 0) {
            debugFlag = app.helper.AppHelper.getInt("debugMode", 0);
        }
        return debugFlag >= 1;
    }

    public static DiagnosticsHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DiagnosticsHelper();
        }
        return sInstance;
    }
    public static String readAssetJson(AssetManager manager, String key) {
        try {
            // Yields null when the library is not loaded or the native call throws.
            if (Decoder.libraryLoaded) {
                return Decoder.getAllJsonNative(manager, key);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }

        return null;
    }
}

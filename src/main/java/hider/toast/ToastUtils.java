/*
 * Static helpers that show CustomToasts from any thread. Calls made off the main thread are
 * re-posted to a lazily created main-looper Handler and run again there. Empty or null text is
 * ignored, and any exception while building or showing a toast is swallowed. showDelayedToast
 * keeps only the latest pending toast.
 */
package hider.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.global.MainApplication;

import app.common.DeviceUtils;

import res.ResourceUtils;

public class ToastUtils {
    /**
     * Created on first use and shared by every helper here.
     */
    public static Handler mainHandler;
    /**
     * The pending delayed toast, kept so a newer call can cancel it.
     */
    private static Runnable delayedToast;

    public static void initHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void showToastById(final int resId) {
        showToast(ResourceUtils.getString(resId));
    }

    public static void showToast(final String text) {
        if (TextUtils.isEmpty(text)) return;
        if (!DeviceUtils.isMainThread()) {
            initHandler();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text);
                }
            });
            return;
        }
        try {
            CustomToast toast = new CustomToast(MainApplication.appContext);
            // No color, no icon and no auto-release, so no release hook is installed for these
            // toasts.
            toast.configure(text, 0, false, 0);

            toast.show();
        } catch (Exception ignored) {
        }
    }

    public static void showColoredToast(final String text, final int color) {
        if (TextUtils.isEmpty(text)) return;
        if (!DeviceUtils.isMainThread()) {
            initHandler();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showColoredToast(text, color);
                }
            });
            return;
        }
        try {
            CustomToast toast = new CustomToast(MainApplication.appContext);
            toast.configure(text, color, false, 0);
            toast.show();
        } catch (Exception ignored) {
        }
    }

    public static void showDelayedToastById(final int resId) {
        showDelayedToast(ResourceUtils.getString(resId));
    }

    public static void showDelayedToast(final String text) {

        // Calls less than 100 ms apart collapse into one; calls at 0 ms and 50 ms show only the
        // second text, at 150 ms. Empty text is filtered later, in showToast.
        if (mainHandler != null && delayedToast != null) mainHandler.removeCallbacks(delayedToast);
        initHandler();
        delayedToast = new Runnable() {
            @Override
            public void run() {
                showToast(text);
            }
        };
        mainHandler.postDelayed(delayedToast, 100);
    }
}

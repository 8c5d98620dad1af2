package res;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.global.MainApplication;

/**
 * Resources of the app's context (MainApplication.appContext), read statically.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return MainApplication.appContext.getString(resId);
    }

    /**
     * A dimension in whole pixels.
     */
    public static int getDimen(int resId) {
        return MainApplication.appContext.getResources().getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MainApplication.appContext, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MainApplication.appContext, resId);
    }
}

/*
 * Static helpers that read string, formatted string, pixel dimension, color and drawable
 * resources. Each overload without a Context forwards to the Context overload with
 * MainApplication.appContext, so that field must be set before the first such call, or the call
 * fails with a NullPointerException. The alias methods at the end only delegate to the core
 * members and add no behaviour of their own, so a change in behaviour belongs in the core methods.
 */
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.global.MainApplication;

/**
 * Resources of the app's context (MainApplication.appContext), read statically. The overloads
 * that take a Context read that context's resources instead (for example a context with another
 * locale).
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return getString(MainApplication.appContext, resId);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    /**
     * The string with its format arguments filled in, as String.format does.
     */
    public static String getFormattedString(int resId, Object... args) {
        // args is handed on as the same array, so it isn't wrapped a second time as a single
        // Object argument.
        return getFormattedString(MainApplication.appContext, resId, args);
    }

    public static String getFormattedString(Context context, int resId, Object... args) {
        // Formats with the locale of this context's resources. An argument that doesn't match the
        // format string throws an IllegalFormatException.
        return context.getString(resId, args);
    }

    /**
     * A dimension in whole pixels.
     */
    public static int getDimensionPixelSize(int resId) {
        return getDimensionPixelSize(MainApplication.appContext, resId);
    }

    public static int getDimensionPixelSize(Context context, int resId) {
        // Converts the dimension to pixels and rounds it to an int, giving at least 1 for a
        // nonzero size. For example, 10.3px becomes 10 and 0.75px becomes 1.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        // Returns a packed ARGB color value, not a resource id, so the result can't be passed back
        // into these methods.
        return ContextCompat.getColor(MainApplication.appContext, resId);
    }

    public static Drawable getDrawable(int resId) {
        // The returned Drawable can share constant state with other drawables from the same
        // resource, so call mutate() before changing it.
        return ContextCompat.getDrawable(MainApplication.appContext, resId);
    }

    // Other names the callers use for the members above.

    public static String getString(int resId, Object... args) { return getFormattedString(resId, args); }
    /**
     * When these aliases are resolved, getString(resId) with no further arguments picks the
     * fixed-arity getString(int) over the varargs one, so only a call that passes args gets
     * formatted.
     */
    public static String getStringById(int resId) { return getString(resId); }
    public static String getStringById(Context context, int resId) { return getString(context, resId); }
    public static String getStringRes(int resId) { return getString(resId); }
    public static String getStringRes(Context context, int resId) { return getString(context, resId); }
    public static String getContextString(Context context, int resId) { return getString(context, resId); }
    public static String getLocalizedString(Context context, int resId) { return getString(context, resId); }

    /**
     * Every formatting alias reaches Context.getString(resId, args). Even an empty args array
     * still runs the text through String.format, so "%%" becomes "%" and a bare "%d" throws.
     */
    public static String formatString(int resId, Object... args) { return getFormattedString(resId, args); }
    public static String formatString(Context context, int resId, Object... args) { return getFormattedString(context, resId, args); }
    public static String getFormatString(int resId, Object... args) { return getFormattedString(resId, args); }
    public static String getContextFormattedString(Context context, int resId, Object... args) { return getFormattedString(context, resId, args); }

    /**
     * Every dimension alias, getDimension included, returns the rounded int pixel size from
     * getDimensionPixelSize, not the float that Resources.getDimension gives.
     */
    public static int getDimen(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimen(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimension(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimension(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenPx(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimenPx(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenPixels(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimenPixels(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenPixelSize(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimensionPx(int resId) { return getDimensionPixelSize(resId); }
    public static int getDimenPxRes(int resId) { return getDimensionPixelSize(resId); }
    public static int dimenPx(int resId) { return getDimensionPixelSize(resId); }
    /**
     * The Context-taking aliases read that context's display metrics, so the same id can give a
     * different pixel count under another density.
     */
    public static int dimenPxFrom(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenPxFor(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenPixel(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimensionPixel(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimenWithContext(Context context, int resId) { return getDimensionPixelSize(context, resId); }
    public static int getDimensionFromContext(Context context, int resId) { return getDimensionPixelSize(context, resId); }
}

/*
 * Wraps a Context so a view picks up the materialThemeOverlay theme named in its attributes or
 * default style. It returns the context unchanged when no overlay is set or the context already
 * wraps that same overlay. Otherwise it builds a ThemeWrapperContext for the overlay and reapplies
 * the view's own theme attribute on top, so that attribute still wins.
 */
package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import veldaren.calculatorvault.photovault.hider.R;

import themewrap.ThemeWrapperContext;

public class ThemeContextWrapper {
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    public static final int[] OVERLAY_ATTRS = new int[]{veldaren.calculatorvault.photovault.hider.R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        int overlayThemeResId;
        boolean alreadyWrapped;
        // The overlay is looked up with the default style attribute and resource, so a style can
        // supply it even when the XML does not.
        TypedArray overlayAttrs = context.obtainStyledAttributes(set, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        overlayThemeResId = overlayAttrs.getResourceId(0, 0);
        overlayAttrs.recycle();

        alreadyWrapped = false;
        if (context instanceof ThemeWrapperContext) {
            // This skips stacking the same overlay twice when an enclosing context already applied
            // it.
            if (((ThemeWrapperContext) context).themeResId == overlayThemeResId) {
                alreadyWrapped = true;
            }
        }

        if (overlayThemeResId == 0 || alreadyWrapped) {
            return context;
        }

        ThemeWrapperContext wrapper = new ThemeWrapperContext(context, overlayThemeResId);
        // Only the attribute set is read here, not the default style.
        TypedArray ta = context.obtainStyledAttributes(set, THEME_ATTRS);
        int themeId = ta.getResourceId(0, 0);
        int fallbackId = ta.getResourceId(1, 0);
        ta.recycle();
        // android:theme at index 0 takes precedence, and the app's theme attribute is the
        // fallback. For example, themeId 0 with fallbackId nonzero uses fallbackId.
        if (themeId == 0) {
            themeId = fallbackId;
        }
        if (themeId != 0) {
            // Force true lets the view's own theme override values the overlay set.
            wrapper.getTheme().applyStyle(themeId, true);
        }
        return wrapper;
    }
}

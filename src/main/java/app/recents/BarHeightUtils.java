package app.recents;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import veldaren.calculatorvault.photovault.hider.R;

/**
 * System bar helpers: bar heights from the framework dimens, immersive (transparent, drawn-under)
 * status bar, navigation bar visibility, and top padding for views drawn under the status bar.
 */
public class BarHeightUtils {

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** Height of the status bar the activity's content is drawn under. */
    public static int getBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    /** Transparent status bar with the content drawn under it; pads topView (if any) below it. */
    public static void setImmersive(Activity activity, View topView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (topView != null) {
            adaptStatusBarHeight(topView);
        }
    }

    /** Immersive status bar; darkIcons picks dark status bar icons for a light background. */
    public static void setupBars(Activity activity, boolean darkIcons) {
        setImmersive(activity, null);
        setLightStatusBar(activity.getWindow(), darkIcons);
    }

    private static void setLightStatusBar(Window window, boolean darkIcons) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Shows the navigation bar, or hides it until the user swipes it back in. */
    public static void setNavBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(visible ? flags & ~hide : flags | hide);
    }

    /** Pads the view's top by the status bar height (once: the tag marks a padded view). */
    public static void adaptStatusBarHeight(View view) {
        // A keyed tag needs an id of the app's own package.
        if (view == null || Boolean.TRUE.equals(view.getTag(R.id.status_bar_padded))) return;
        view.setTag(R.id.status_bar_padded, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** A dialog's window: transparent status bar, navigation bar icons dark when lightNav. */
    public static void applySystemBars(Window window, boolean lightNav) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = lightNav ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** Applies the dialog bars again, after another window may have changed them. */
    public static void refreshSystemBars(Window window) {
        applySystemBars(window, false);
    }

    public static void applyStatusBar(Activity activity, boolean lightNav) {
        applySystemBars(activity.getWindow(), lightNav);
    }

    /** Hides the status bar (fullscreen) or shows it again. */
    public static void setStatusBarHidden(Context context, boolean hidden) {
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        if (hidden) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The window insets of the activity: its current window metrics on R and later (known before
     * the first layout), else the decor view's root insets (null until attached).
     */
    private static WindowInsets windowInsets(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
        }
        return activity.getWindow().getDecorView().getRootWindowInsets();
    }

    /**
     * Whether the activity has a navigation bar (buttons or the gesture handle): from its window
     * insets on R and later, else from the framework's config_showNavigationBar.
     */
    public static boolean hasNavigationBar(Activity activity) {
        WindowInsets insets = windowInsets(activity);
        if (insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return !insets.getInsets(WindowInsets.Type.navigationBars()).equals(Insets.NONE);
        }
        Resources res = activity.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    /**
     * Width in px of the left edge reserved for the system back gesture (0 with button navigation
     * or before Q).
     */
    public static int getLeftEdgeWidth(Activity activity) {
        Insets gestures = systemGestureInsets(activity);
        return gestures == null ? 0 : gestures.left;
    }

    /** Width in px of the right edge reserved for the system back gesture. */
    public static int getRightEdgeWidth(Activity activity) {
        Insets gestures = systemGestureInsets(activity);
        return gestures == null ? 0 : gestures.right;
    }

    private static Insets systemGestureInsets(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null;
        WindowInsets insets = windowInsets(activity);
        if (insets == null) return null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insets.getInsets(WindowInsets.Type.systemGestures());
        }
        return insets.getSystemGestureInsets();
    }

    /** Pads the view's top by the status bar height (once). */
    public static void applyTopPadding(View view) {
        adaptStatusBarHeight(view);
    }

    /** Bottom navigation bar inset in px: from the window insets of an activity, else the bar's dimen. */
    public static int getBottomInset(Context context) {
        if (context instanceof Activity) {
            WindowInsets insets = windowInsets((Activity) context);
            if (insets != null) return insets.getSystemWindowInsetBottom();
        }
        return getNavigationBarHeight(context);
    }

    /** Widest side inset in px (navigation bar or display cutout on the left or right, in landscape). */
    public static int getSideInset(Context context) {
        if (!(context instanceof Activity)) return 0;
        WindowInsets insets = windowInsets((Activity) context);
        if (insets == null) return 0;
        int side = Math.max(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetRight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
            side = Math.max(side, Math.max(insets.getDisplayCutout().getSafeInsetLeft(),
                    insets.getDisplayCutout().getSafeInsetRight()));
        }
        return side;
    }

    /** Applies the dialog bars of the window again (e.g. when it regains focus). */
    public static void updateSystemBars(Window window) {
        refreshSystemBars(window);
    }

    /** Transparent status bar with the activity's content drawn under it. */
    public static void applyImmersive(Activity activity) {
        setImmersive(activity, null);
    }

    /** Moves the view below the status bar with a top margin of its height. */
    public static void fitStatusBar(View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = getStatusBarHeight(view.getContext());
        view.setLayoutParams(lp);
    }

    /** Fullscreen (status bar hidden) or not. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        setStatusBarHidden(activity, fullScreen);
    }
}

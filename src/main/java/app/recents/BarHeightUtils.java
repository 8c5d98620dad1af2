package app.recents;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
        if (view == null || Boolean.TRUE.equals(view.getTag(android.R.id.content))) return;
        view.setTag(android.R.id.content, Boolean.TRUE);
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
}

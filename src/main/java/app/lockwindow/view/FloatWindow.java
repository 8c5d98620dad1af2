/*
 * Builds the WindowManager parameters for a full-screen overlay and reports whether its view is
 * attached. The constructor fills every layout parameter once. LockWindow supplies the view, adds
 * and removes it through windowManager, and sets attachedFlag after adding it and clears it after
 * removal. isWindowAttached trusts that flag before asking the view, so a window counts as
 * attached as soon as the flag is set.
 */
package app.lockwindow.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import locale.LocaleHelper;

public class FloatWindow {

    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View view;

    public boolean attachedFlag = false;

    public Context context;

    public int overlayType;


    public FloatWindow(Context context, int overlayType) {
        this.context = LocaleHelper.applySavedLocale(context);
        this.overlayType = overlayType;
        // The WindowManager comes from the caller's context, while the stored context is the
        // locale-wrapped one.
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // API 26 and later accept only TYPE_APPLICATION_OVERLAY for app overlays; earlier versions
        // use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // SHORT_EDGES, available from API 28, lets the full-screen window extend into a display
        // cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        layoutParams.windowAnimations = 0;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    public boolean isWindowAttached() {
        if (view == null) {
            return false;
        }
        if (attachedFlag) {
            return true;
        }
        return view.isAttachedToWindow();
    }
}

/*
 * Full-window bottom-sheet dialog base that inflates its subclass's view binding and then runs the
 * initData and initListeners hooks from onCreate. The immersive flag picks between two window
 * setups: non-immersive dialogs start non-focusable, get system bar handling from BarHeightUtils
 * and hide the navigation bar once shown, while immersive ones take focus. Between attach and
 * detach the dialog observes its context's lifecycle, when that context is a LifecycleOwner, to
 * refresh bars on resume and dismiss itself on destroy.
 */
package com.lorvizo.bases.component.dialog;

import app.detail.GalleryUtils;
import app.helper.AppHelper;
import app.recents.BarHeightUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import veldaren.calculatorvault.photovault.hider.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialog implements DefaultLifecycleObserver {
    public VB binding;
    public Context context;
    /**
     * Read through isImmersive; setting it after construction affects onCreate, show and the
     * lifecycle callbacks, but not the constructor.
     */
    public boolean immersive = false;

    public BaseBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Inflated without a parent for this runtime class; if nothing comes back, no content view
        // is set and show never displays the dialog.
        binding = (VB) GalleryUtils.inflateViewBinding(0, getClass(), getLayoutInflater(), null, false);
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        this.context = context;
        Window window = this.getWindow();
        if (null != window) {
            // Subclass field initializers have not run yet, so only an override of isImmersive can
            // change this default.
            if (!isImmersive()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            // FLAG_SECURE follows the stored "screenshot_switch" value, with true passed as the
            // fallback.
            if (AppHelper.getBoolean("screenshot_switch", Boolean.TRUE)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    @Override
    public void dismiss() {
        // Dropped for an Activity context that is finishing or destroyed; any other context
        // reaches super.dismiss.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        super.dismiss();
    }

    public boolean isImmersive() {
        return immersive;
    }

    /**
     * When true, onKeyDown consumes the first back-key press before the dialog sees it.
     */
    public boolean backKeyBlocked = false;
    public LifecycleOwner lifecycleOwner;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observing only while attached limits onResume and onDestroy callbacks to the life of the
        // dialog window.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(this);
        }
        final Window window = getWindow();
        if (!isImmersive() && window != null && context instanceof Activity) {
            BarHeightUtils.applySystemBars(window, false);
        }
    }

    /**
     * Final so all subclasses share this window setup; initData runs before initListeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialogAnimStyle);
            if (!isImmersive()) {
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                // Immersive dialogs drop the non-focusable flag so the window can receive key
                // events such as back.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        // Subclass hooks dereference binding, so both are skipped without one.
        if (binding == null) {
            return;
        }
        initData(savedInstanceState);
        initListeners();
    }

    public void initListeners() {

    }

    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
        lifecycleOwner = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 检查是否按下返回键，并判断是否被禁用
        if (backKeyBlocked && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true; // 返回 true 来消耗（拦截）事件，阻止其系统处理
        }
        // 调用父类方法以处理其他键事件，或未拦截返回键的情况
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Window window = getWindow();
        if (!isImmersive() && window != null) {
            BarHeightUtils.refreshSystemBars(window);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = this.getWindow();
        if (null == window) {
            return;
        }
        // The window fills the screen with a transparent background, so only the sheet shows; show
        // pins the sheet to the top, centered horizontally.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.color.transparent));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void show() {
        if (binding == null) {
            return;
        }
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        // The root's parent is the sheet container BottomSheetDialog wrapped it in during
        // setContentView; BottomSheetBehavior.from needs that view.
        View bottomSheet = (View) binding.getRoot().getParent();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sheet opens fully expanded and can't be dragged, so swiping can't collapse it.
        bottomSheetBehavior.setDraggable(false);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;  // Harmonize horizontal centering
            bottomSheet.setLayoutParams(layoutParams);
        }
        // For non-immersive dialogs, set before super.show() so the window is first added without
        // focus. They set the system UI flags below and only then clear it.
        if (!isImmersive()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        bottomSheet.setBackgroundColor(Color.TRANSPARENT); // Transparent background
        super.show();
        final Window window = getWindow();
        if (!isImmersive() && window != null) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }
}

/*
 * Base bottom dialog that inflates the subclass's ViewBinding VB, pins it full-width to the bottom
 * of a transparent window, and hands setup to initViews. Unless useAppNavBar is set, the window
 * starts non-focusable and show hides the system navigation bar before restoring focus.
 * Screenshots are blocked when the stored screenshot_switch preference is true or absent. Once
 * attached, the dialog observes its context's lifecycle and dismisses itself when that owner is
 * destroyed.
 */
package com.lorvizo.bases.component.dialog;

import app.detail.GalleryUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import veldaren.calculatorvault.photovault.hider.R;

import app.helper.AppHelper;

import app.recents.BarHeightUtils;

import androidx.viewbinding.ViewBinding;

import res.ResourceUtils;

abstract public class BaseBottomDialog<VB extends ViewBinding> extends AppCompatDialog implements DefaultLifecycleObserver {
    public VB binding;
    public LifecycleOwner lifecycleOwner;
    /**
     * Checked only in onKeyDown.
     */
    public boolean backBlocked = false;
    public boolean useAppNavBar = false;
    public Context context;
    public Dialog dialog;

    public BaseBottomDialog(@NonNull Context context, boolean useAppNavBar) {
        super(context, 0);
        // The flag is stored before the window flags below read it.
        this.useAppNavBar = useAppNavBar;
        this.context = context;
        Window window = getWindow();
        // The screenshot preference is read once, here, so changing it later does not affect a
        // dialog already built.
        if (window != null) {
            //禁止系统导航栏出现
            if (!this.useAppNavBar) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            }
            //禁止截屏
            if (AppHelper.getBoolean("screenshot_switch", Boolean.TRUE))
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);//所有场景 开启禁止截屏
            else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }


    public BaseBottomDialog(@NonNull Context context) {
        // In this constructor useAppNavBar is always false, because the field initializer has
        // already run when the body starts, so the window is always made non-focusable.
        super(context, 0);
        this.context = context;
        Window window = getWindow();
        if (window != null) {
            //禁止系统导航栏出现
            if (!useAppNavBar) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
            //禁止截屏
            if (AppHelper.getBoolean("screenshot_switch", Boolean.TRUE))
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);//所有场景 开启禁止截屏
            else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

    }

    @Override
    public void dismiss() {
        // Skipped only when the activity is both finishing and destroyed; a finishing activity
        // that is still alive lets the dialog close.
        if (context instanceof Activity && ((Activity) context).isFinishing() && ((Activity) context).isDestroyed())
            return;
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A lifecycleOwner set beforehand is kept unless the context is itself a LifecycleOwner,
        // which then replaces it.
        if (context instanceof LifecycleOwner) lifecycleOwner = (LifecycleOwner) context;
        // Registration happens on each attach and is undone in onDetachedFromWindow, so the dialog
        // is observed only while it is in a window.
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().addObserver(this);

        Window window = getWindow();
        if (!useAppNavBar && window != null && this.context instanceof Activity) {
            BarHeightUtils.applyStatusBar((Activity) this.context, false);
        }
    }


    /**
     * Final, so subclasses do their setup in initViews, which runs only after the window is
     * configured.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The binding class is taken from the subclass's generic type through GalleryUtils. When
        // that yields null, no content, window layout or animation is set and initViews is not
        // called.
        binding = (VB) GalleryUtils.inflateViewBinding(0, getClass(), getLayoutInflater(), null, false);
        if (binding != null) setContentView(binding.getRoot());
        if (binding != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            if (!useAppNavBar) {
                // The navigation bar is transparent in immersive mode; with the app's own bar the
                // page_main color is used.
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            } else getWindow().setNavigationBarColor(ResourceUtils.getColor(R.color.page_main));
            if (needAnimation())
                getWindow().setWindowAnimations(R.style.BottomDialogAnimStyle);
            initViews(savedInstanceState);
        }
    }

    public boolean needAnimation() {
        // LoadingDialog instances open without the slide animation; every other subclass gets
        // BottomDialogAnimStyle unless it overrides this.
        if (this instanceof LoadingDialog) return false;
        return true;
    }

    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Adding a window for a finishing or destroyed activity would fail, so the call is
            // dropped silently.
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }
        super.show();
        //底部 app导航view
        Window window = getWindow();
        if (!useAppNavBar && window != null) {
            // The window stays non-focusable through super.show so the system bars stay hidden
            // while immersive sticky mode is applied; the flag is cleared afterwards so the dialog
            // can take input.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            //全面屏 dec 需要再次清空 flag。
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Dismisses an open dialog when the observed owner is destroyed, so the window does not
        // outlive its activity.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(this);
        // Clearing the reference lets the next attach pick up the context's owner again and drops
        // the link to the activity.
        this.lifecycleOwner = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点返回按钮 dialog 不能被消失
        if (backBlocked && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;//屏蔽了 返回 按钮
        }
        return super.onKeyDown(keyCode, event);
    }


}

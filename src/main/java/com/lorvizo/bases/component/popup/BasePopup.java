/*
 * Base for anchored popups built on a PopupWindow whose content comes from a view binding. create
 * runs initViews, inflates the binding by reflection unless contentView is preset, fixes the size
 * and touch handling, calls bindContent and registers with the context's lifecycle; showAtLocation
 * calls create on first use. calculateX and calculateY turn numeric gravity codes into drop-down
 * offsets from the anchor. While shown, an optional tinted overlay covers the Activity's root
 * view; onDismiss clears it and notifies deletegateListener, and the lifecycle owner's destroy
 * dismisses a showing popup.
 */
package com.lorvizo.bases.component.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import popup.PopupKeyListener;
import popup.PopupPreDrawListener;
import popup.PopupTouchListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * T is the concrete subclass, returned by create and setContext for chaining; M is the content
 * binding type.
 */
public abstract class BasePopup<T extends BasePopup, M extends ViewBinding> implements PopupWindow.OnDismissListener, DefaultLifecycleObserver {
    public PopupWindow popupWindow;
    public M binding;
    public Context context;
    public View contentView;
    /**
     * Positive pixel sizes, WRAP_CONTENT or MATCH_PARENT; create replaces any value of zero or
     * below with the content's measured size, which the offset math then uses.
     */
    public int width = WindowManager.LayoutParams.WRAP_CONTENT, height = WindowManager.LayoutParams.WRAP_CONTENT;
    public PopupWindow.OnDismissListener deletegateListener;
    public View anchorView;
    public int animationStyle;
    public boolean focusable = true;
    public boolean outsideTouchable = true;
    public int offsetX, offsetY;
    public boolean hasOverlay;
    public float overlayAlpha = 0.7f;
    public int overlayColor = Color.BLACK;
    /**
     * Top edge, in root-view pixels, of the overlay; the area above it stays untinted.
     */
    public int overlayTop;
    /**
     * True uses PopupWindow's own focus and outside-touch handling; false routes keys and touches
     * to custom listeners instead.
     */
    public boolean touchInterceptEnabled = true;
    public int yGravity = 2;
    public int xGravity = 1;
    public int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED;
    public boolean repositionOnPreDraw = false;
    public boolean measuredOnPreDraw = false;

    public abstract void initViews();

    public abstract void bindContent(View contentView, T self);

    /**
     * Contexts that are not an Activity, null included, count as alive.
     */
    public final boolean isActivityAlive() {
        boolean isActivityAlive = true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                isActivityAlive = false;
            }
        }
        return isActivityAlive;
    }

    /**
     * The content binding class of a subclass declared without type arguments, whose M can't be
     * read from its superclass; null reads it from there.
     */
    public Class<M> bindingClass() {
        return null;
    }

    /**
     * When contentView is unset, context must be an Activity, since its LayoutInflater is used; a
     * preset contentView is used as is.
     */
    @SuppressWarnings("unchecked")
    public T create() {
        if (null == popupWindow) {
            popupWindow = new PopupWindow();
        }
        //view
        this.initViews();
        if (contentView == null) {
            if (context == null) {
                throw new IllegalArgumentException("The content view is null,the layoutId=" + 0 + ",context=" + context);
            }
            // Index 1 is M in BasePopup<T, M>; getGenericSuperclass only yields it when this class
            // directly extends BasePopup with type arguments.
            Class<M> clazz = bindingClass() != null ? bindingClass() : (Class<M>) ((ParameterizedType) (this.getClass().getGenericSuperclass())).getActualTypeArguments()[1];
            try {
                // Generated bindings expose a static inflate(LayoutInflater), hence the null
                // receiver in invoke.
                Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
                binding = (M) method.invoke(null, ((Activity) context).getLayoutInflater());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
            contentView = binding.getRoot();
        }

        popupWindow.setContentView(contentView);

        // Zero and negative values other than WRAP_CONTENT and MATCH_PARENT fall back to
        // WRAP_CONTENT.
        if (width > 0 || width == WindowManager.LayoutParams.WRAP_CONTENT || width == WindowManager.LayoutParams.MATCH_PARENT) {
            popupWindow.setWidth(width);
        } else {
            popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if (height > 0 || height == WindowManager.LayoutParams.WRAP_CONTENT || height == WindowManager.LayoutParams.MATCH_PARENT) {
            popupWindow.setHeight(height);
        } else {
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        final View view = this.getContentView();
        // The fields keep the content's measured size for offset math even when the window itself
        // is WRAP_CONTENT; e.g. width -2 with content measuring 300 gives setWidth(-2) but width
        // 300.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (width <= 0) {
                width = view.getMeasuredWidth();
            }
            if (height <= 0) {
                height = view.getMeasuredHeight();
            }
        }

        if (!measuredOnPreDraw) {
            getContentView().getViewTreeObserver().addOnPreDrawListener(new PopupPreDrawListener(this));
        }

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        popupWindow.setSoftInputMode(softInputMode);

        // 绑定视图
        bindContent(contentView, (T) this);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }

        if (animationStyle != 0) {
            popupWindow.setAnimationStyle(animationStyle);
        }

        if (touchInterceptEnabled) {
            popupWindow.setFocusable(focusable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Keys and touches are handled by custom listeners on the content view and the popup
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new PopupKeyListener(this));
            popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        }
        // Whatever was set above, the window is added non-focusable; showAtLocation makes it
        // focusable after showing and applies that with update().
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(this);
        return (T) this;
    }

    /**
     * Returns the x offset from the anchor's left edge for showAsDropDown: 1 ends the popup at the
     * anchor's left edge, 2 starts it at the right edge, 4 aligns right edges, 0 centers it, and
     * any other code aligns left edges. E.g. anchor 200, popup 100, code 0: 200/2 - 100/2 = 50.
     */
    public final int calculateX(View anchorView, int xGravity, int popWidth, int offset) {
        int parentX = 0;
        switch (xGravity) {
            case 1:
                return -popWidth + offset;
            case 2:
                parentX = anchorView.getWidth();
                return parentX + offset;
            case 4:
                parentX = anchorView.getWidth() - popWidth;
                return parentX + offset;
            case 0:
                parentX = anchorView.getWidth() / 2;
                parentX -= popWidth / 2;
                return parentX + offset;
            default:
                return parentX + offset;
        }
    }

    /**
     * Returns the y offset from the anchor's bottom edge: 1 puts the popup fully above the anchor,
     * 3 aligns top edges, 4 aligns bottom edges, 0 centers it on the anchor, and any other code,
     * including the default 2, places it just below. E.g. anchor 40, popup 100, code 0: -(20 + 50)
     * = -70.
     */
    public final int calculateY(View anchorView, int yGravity, int popHeight, int offset) {
        int parentY = 0;
        switch (yGravity) {
            case 1:
                parentY = anchorView.getHeight() + popHeight;
                return -parentY + offset;
            case 3:
                parentY = anchorView.getHeight();
                return -parentY + offset;
            case 4:
                return parentY - popHeight + offset;
            case 0:
                parentY = anchorView.getHeight() / 2;
                parentY += popHeight / 2;
                return -parentY + offset;
            default:
                return parentY + offset;
        }
    }

    /**
     * PopupWindow.dismiss ends in onDismiss, since create registered this as the dismiss listener.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public View getContentView() {
        if (popupWindow == null) {
            return null;
        }
        return popupWindow.getContentView();
    }

    @SuppressWarnings("unchecked")
    public T setContext(Context context) {
        this.context = context;
        this.contentView = null;
        return (T) this;
    }

    /**
     * Note the argument order: vertical gravity code first, then horizontal, with zero offsets.
     */
    public void show(View anchorView, int dropDownGravityY, int dropDownGravityX) {
        showAtLocation(anchorView, dropDownGravityY, dropDownGravityX, 0, 0);
    }

    public boolean shown = false;


    public void showAtLocation(View anchorView, int dropDownGravityY, int dropDownGravityX, int offsetX, int offsetY) {
        if (!shown) {
            shown = true;
        }
        if (null == popupWindow) {
            this.create();
        }
        // A popup for a finishing or destroyed Activity is created but never shown.
        if (!isActivityAlive()) {
            return;
        }
        this.anchorView = anchorView;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.yGravity = dropDownGravityY;
        this.xGravity = dropDownGravityX;
        if (hasOverlay) {
            if (getContentView() != null && getContentView().getContext() != null) {
                if (getContentView().getContext() instanceof Activity) {
                    // The tint goes on the root view's ViewOverlay, drawn above all its children
                    // without joining layout; alpha 0.7 becomes (int)(255 * 0.7) = 178.
                    ViewGroup decorViewGroup = (ViewGroup) ((Activity) getContentView().getContext()).getWindow().getDecorView().getRootView();
                    ColorDrawable overlayCD = new ColorDrawable(overlayColor);
                    overlayCD.setBounds(0, overlayTop, decorViewGroup.getWidth(), decorViewGroup.getHeight());
                    overlayCD.setAlpha((int) (255f * overlayAlpha));
                    decorViewGroup.getOverlay().add(overlayCD);
                }
            }
        }
        final int x = this.calculateX(anchorView, dropDownGravityX, width, offsetX);
        final int y = this.calculateY(anchorView, dropDownGravityY, height, offsetY);
        if (repositionOnPreDraw) {
            getContentView().getViewTreeObserver().addOnPreDrawListener(new PopupPreDrawListener(this));
        }
        if (!isActivityAlive()) {
            return;
        }
        try {
            PopupWindowCompat.showAsDropDown(popupWindow, anchorView, x, y, Gravity.NO_GRAVITY);
            if (popupWindow != null && popupWindow.getContentView() != null) {
                // Focus and the immersive navigation flags are applied only once the popup is
                // showing; update() makes the focus change take effect.
                popupWindow.setFocusable(true);
                popupWindow.getContentView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                );
                popupWindow.update();
            }
        } catch (Exception ignored) {
        }
    }

    //显而易见可以通过这个方法来修改宽高，修改定位
    public void updatePosition(int width, int height, View anchorView, int dropDownGravityY, int dropDownGravityX, int offsetX, int offsetY) {
        // The given size drives both the offset math and the window, but the width and height
        // fields are left unchanged.
        if (popupWindow == null) {
            return;
        }
        final int x = this.calculateX(anchorView, dropDownGravityX, width, offsetX);
        final int y = this.calculateY(anchorView, dropDownGravityY, height, offsetY);
        popupWindow.update(anchorView, x, y, width, height);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismiss();
        }
    }

    /**
     * Runs for every dismissal. ViewOverlay.clear removes every drawable on the root view's
     * overlay, not just the one this popup added.
     */
    @Override
    public void onDismiss() {
        if (deletegateListener != null) {
            deletegateListener.onDismiss();
        }
        if (hasOverlay) {
            if (getContentView() != null) {
                Activity activity = (Activity) getContentView().getContext();
                if (activity != null) {
                    ViewGroup decorViewGroup = (ViewGroup) activity.getWindow().getDecorView().getRootView();
                    decorViewGroup.getOverlay().clear();
                }
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}

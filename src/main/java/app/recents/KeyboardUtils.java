/*
 * Soft keyboard helpers built on the decor view's visible display frame and on InputMethodManager.
 * computeKeyboardHeight and isKeyboardVisible both take the gap between the decor view bottom and
 * the visible frame bottom, and they share the static lastKeyboardHeight. A gap no larger than the
 * summed bar heights is stored there as a baseline, and a larger gap has that baseline subtracted.
 * addKeyboardListener reruns computeKeyboardHeight on each global layout pass, so a baseline from
 * any earlier call shapes later results.
 */
package app.recents;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.global.MainApplication;

import tasks.KeyboardFocusRunnable;

/**
 * 键盘相关的工具类
 */
public class KeyboardUtils {

    /**
     * Written by every call of computeKeyboardHeight or isKeyboardVisible that sees no keyboard.
     * It starts at 0, so a keyboard measured before any such call has nothing subtracted.
     */
    public static int               lastKeyboardHeight = 0;    // 键盘未弹出时记录的底部偏移
    /**
     * 当键盘高度发生变化时的监听器
     */
    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }

    /**
     * 计算键盘的高度，键盘显示时返回键盘的高度，键盘不显示时返回 0
     */
    public static int computeKeyboardHeight(Window window, Context context) {
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // 屏幕高度
        int screenHeight = decorView.getBottom();
        int keyboardHeight = Math.abs(screenHeight - rect.bottom);
        int extraHeight = BarHeightUtils.getStatusBarHeight(context) + BarHeightUtils.getNavigationBarHeight(context);
        // Example: a decor bottom of 2400 and a visible bottom of 2270 give 130. With bars of 80
        // and 130 the limit is 210, so 130 becomes the baseline and 0 is returned. If the visible
        // bottom later drops to 1300, the gap of 1100 exceeds 210, and 1100 - 130 = 970 is
        // returned.
        if (keyboardHeight <= extraHeight) {
            lastKeyboardHeight = keyboardHeight;
            keyboardHeight = 0;
        } else {
            keyboardHeight -= lastKeyboardHeight;
        }
        return keyboardHeight;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        try {
            // Any exception from the service lookup or the call is printed and swallowed, so
            // callers never see a failure.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the soft keyboard for the view, forced, so it stays up until hidden explicitly.
     * Failures are printed and swallowed, as in hideSoftInput.
     */
    public static void showSoftInputForce(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断键盘是否是可见状态
     */
    public static boolean isKeyboardVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = decorView.getBottom();
        int keyboardHeight = Math.abs(screenHeight - rect.bottom);
        int extraHeight = BarHeightUtils.getStatusBarHeight(MainApplication.appContext) + BarHeightUtils.getNavigationBarHeight(MainApplication.appContext);
        if (keyboardHeight <= extraHeight) {
            lastKeyboardHeight = keyboardHeight;
            keyboardHeight = 0;
        } else {
            keyboardHeight -= lastKeyboardHeight;
        }
        return keyboardHeight > 0;
    }

    /**
     * 为 Window 的内容视图添加键盘高度监听器
     *
     * @param window   {@link Window}
     * @param context  用于计算键盘高度的 {@link Context}
     * @param listener {@link OnKeyboardHeightListener OnKeyboardHeightListener}
     */
    public static void addKeyboardListener(final Window window, final Context context, final OnKeyboardHeightListener listener) {
        final int softInputFlags = window.getAttributes().flags;
        if ((softInputFlags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout content = window.findViewById(Window.ID_ANDROID_CONTENT);
        // A one-element array lets the anonymous listener update the last reported height. It
        // starts from the height measured now, so no callback fires until that height changes.
        final int keyboardHeight[] = { computeKeyboardHeight(window, context) };
        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int currentKeyboardHeight = computeKeyboardHeight(window, context);
                if (keyboardHeight[0] != currentKeyboardHeight) {
                    listener.onKeyboardHeightChanged(currentKeyboardHeight);
                    keyboardHeight[0] = currentKeyboardHeight;
                }
            }
        };
        // The same listener object is also stored on the content view as the tag under key -8.
        content.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        content.setTag(-8, globalLayoutListener);
    }

    /**
     * 让 EditText 获取焦点并将光标移至末尾
     */
    public static void focusEditText(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The cursor moves to the end only when there is text. KeyboardFocusRunnable is posted, so
        // it runs after the current work on the view's thread, once focus has been requested.
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.getText().toString().length());
        }
        editText.post(new KeyboardFocusRunnable(editText, 4));
    }
}

/*
 * Root layout of the lock window that takes over the back key. On a back press it either launches
 * the home screen or, when back is enabled, turns back off again and closes the forget-password
 * dialog. Attach and detach are passed on to a WindowAttachListener, and on detach both listener
 * references are dropped. Gaining window focus sets the LockWindow's focusGained flag.
 */
package com.lorvizo.lock.widge;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.lockwindow.view.LockWindow;

import app.window.WindowAttachListener;

public class BackConstraintLayout extends ConstraintLayout {
    public boolean backEnabled = false;
    public WindowAttachListener lifecycleObserver;
    public BackActionListener backListener;
    public BackConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK != event.getKeyCode()) {
            return super.dispatchKeyEvent(event);
        }
        // Back key events other than the press are consumed here, so only ACTION_DOWN acts.
        if (KeyEvent.ACTION_DOWN != event.getAction()) {
            return true;
        }
        if (backListener != null) {
            // The listener is cast to LockWindow, and the enabled flag is read from that window's
            // root view rather than from this one.
            LockWindow w = (LockWindow) backListener;
            if (w.binding != null) {
                BackConstraintLayout v = w.binding.rootView;
                if (!v.backEnabled) {
                    //返回桌面
                    try {
                        Intent home = new Intent(Intent.ACTION_MAIN);
                        // FLAG_ACTIVITY_NEW_TASK lets the home intent start from the window's
                        // context, which need not be an activity.
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        home.addCategory(Intent.CATEGORY_HOME);
                        w.context.startActivity(home);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    v.setEnableBack(false);
                    w.binding.lockLyContainer.showForgetPasswordDialog(false);
                }
            }
        }
        // backEnabled is read after the branch above; when this view is the window root and back
        // was enabled, setEnableBack(false) has already run, so false is returned.
        return backEnabled;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifecycleObserver != null) {
            lifecycleObserver.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (lifecycleObserver != null) {
            lifecycleObserver.onDetachedFromWindow();
        }
        // Cleared after notifying, so a detached view no longer holds the window or its observer.
        lifecycleObserver = null;
        backListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (backListener != null) {
            LockWindow w = (LockWindow) backListener;
            if (hasWindowFocus) {
                w.focusGained = true;
            }
        }
    }

    public void setEnableBack(boolean enableBack) {
        backEnabled = enableBack;
    }

    public void setViewLifecycle(WindowAttachListener lifecycle) {
        lifecycleObserver = lifecycle;
    }

    public void setBackActionListener(BackActionListener listener) {
        backListener = listener;
    }

    public interface BackActionListener {

    }
}

package controller;

import android.os.Handler;
import android.os.Looper;

import com.talvelor.gesture.core.GestureViewManager;

import gesture.GestureViewController;
import gesture.state.GestureTipHandler;

/**
 * Shared part of the pattern and PIN controllers: an error is shown for ERROR_MILLIS (input is
 * "delaying" meanwhile), then the input is cleared; each step is reported to the tip handler.
 */
public abstract class BaseGestureController implements GestureViewController {

    public static final long ERROR_MILLIS = 800L;

    public GestureViewManager.ViewState state;
    public boolean showing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };

    @Override
    public void setCallback(GestureViewManager.ViewState callback) {
        this.state = callback;
    }

    /** An input failed: the error tip shows, and the input clears after a while. */
    @Override
    public void show() {
        showing = true;
        showTip(false, true, true);
        handler.removeCallbacks(clearRunnable);
        handler.postDelayed(clearRunnable, ERROR_MILLIS);
    }

    /** A step is done (first entry stored): the tip asks for the next one. */
    @Override
    public void hide() {
        showing = false;
        handler.removeCallbacks(clearRunnable);
        showTip(true, false, true);
    }

    @Override
    public void refresh() {
        if (!showing) {
            showTip(false, false, false);
        }
    }

    @Override
    public void clear() {
        handler.removeCallbacks(clearRunnable);
        boolean wasShowing = showing;
        showing = false;
        clearInput();
        setTouchable(true);
        if (wasShowing) {
            showTip(false, false, true);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        showing = false;
        state = null;
    }

    protected abstract void clearInput();

    protected void showTip(boolean isNext, boolean isErr, boolean animate) {
        if (state != null && state.tipHandler != null) {
            state.tipHandler.showTip(isNext, isErr, animate);
        }
    }
}

/*
 * Runs after a first full PIN entry is stored. It tells any attached gesture manager status 2,
 * then clears the typed digits but keeps the saved PIN.
 */
package app.gesture;

import com.talvelor.gesture.core.GestureViewManager;

import gesture.PatternViewListener;

public class ClearPinRunnable implements Runnable {
    public final PinCodeView view;

    public ClearPinRunnable(PinCodeView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PatternViewListener listener = this.view.gestureManager;
        if (listener != null) {
            ((GestureViewManager) listener).onStatusChanged(2);
        }
        this.view.clearInput(false);
    }
}

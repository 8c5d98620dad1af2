/*
 * Runs after an entered PIN matches the saved one. It clears the input and the saved PIN, then
 * passes the PIN, which this task still holds, to any attached gesture manager as message 2 with
 * the current mode.
 */
package app.gesture;

import com.talvelor.gesture.core.GestureViewManager;

import gesture.PatternViewListener;

import lockmode.GestureMode;

public class ApplyPinRunnable implements Runnable {
    public final PinCodeView pinView;
    public final String pin;

    public ApplyPinRunnable(PinCodeView view, String pin) {
        this.pinView = view;
        this.pin = pin;
    }

    @Override
    public void run() {
        this.pinView.clearInput(true);
        PinCodeView view = this.pinView;
        String finalPin = this.pin;
        PatternViewListener listener = view.gestureManager;
        if (listener != null) {
            GestureMode m = view.mode;
            ((GestureViewManager) listener).onMessage(2, finalPin, m);
        }
    }
}

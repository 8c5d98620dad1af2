/*
 * Binds the shared error-then-clear cycle to the PIN keypad, reported as type 2: touchability maps
 * to the keypad's enabled flag, and clearing empties its entry.
 */
package controller;

import app.gesture.PinCodeView;

/**
 * Controller of the PIN keypad (type 2).
 */
public class PinGestureController extends BaseGestureController {

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void setTouchable(boolean isTouchable) {
        PinCodeView view = state == null ? null : state.getNumberView();
        if (view != null) {
            view.setEnabled(isTouchable);
        }
    }

    @Override
    protected void clearInput() {
        // Skipped when there is no state or no keypad.
        PinCodeView view = state == null ? null : state.getNumberView();
        if (view != null) {
            view.clearInput(false);
        }
    }
}

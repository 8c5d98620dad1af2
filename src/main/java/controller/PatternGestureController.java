/*
 * Binds the shared error-then-clear cycle to the pattern view, reported as type 1; both hooks look
 * the view up on the current state at each call.
 */
package controller;

import com.talvelor.gesture.core.component.PatternViewComponent;

/**
 * Controller of the pattern view (type 1).
 */
public class PatternGestureController extends BaseGestureController {

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void setTouchable(boolean isTouchable) {
        // Without a state or pattern view this does nothing, and clearInput behaves the same way.
        PatternViewComponent view = state == null ? null : state.getPatternView();
        if (view != null) {
            view.touchEnabled = isTouchable;
        }
    }

    @Override
    protected void clearInput() {
        PatternViewComponent view = state == null ? null : state.getPatternView();
        if (view != null) {
            view.clearPattern();
            view.setViewMode(0);
        }
    }
}

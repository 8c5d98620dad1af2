/*
 * Updates the gesture prompt texts found through the inherited manager. An error writes a fixed
 * error message resource and an empty confirm text into text view 2 before updating it. A
 * confirm-mode call does the same with a different message resource. Otherwise only text view 1 is
 * updated, and a view that is not found is skipped.
 */
package lock.screen;

import com.talvelor.gesture.view.textview.GestureChangeTextView;

import gesture.state.GestureTipHandler;

public class PatternStateListener extends GestureTipHandler {
    /**
     * When no error is reported, selects the view 2 message over a plain update of view 1.
     */
    public boolean confirmMode;

    public PatternStateListener(boolean confirmMode) {
        this.confirmMode = confirmMode;
    }

    @Override
    public void showTip(boolean isNext, boolean isErr, boolean animate) {
        if (isErr) {//错误
            GestureChangeTextView view2 = manager.findTextView(2);
            if (view2 != null) {
                view2.setConfirmErrorText(2131755706);
                view2.setConfirmText("");
                view2.updateState(isNext, animate);
                return;
            }
        } else if (confirmMode) {//重新录入
            GestureChangeTextView view2 = manager.findTextView(2);
            if (view2 != null) {
                view2.setConfirmErrorText(2131755908);
                view2.setConfirmText("");
                view2.updateState(isNext, animate);
            }
        } else {
            GestureChangeTextView view1 = manager.findTextView(1);
            if (view1 != null) {
                view1.updateState(isNext, animate);
            }
        }
    }
}

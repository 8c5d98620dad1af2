/*
 * Forwards a pattern component's saved pattern to its callback as message 1, along with the
 * component's current mode, and does nothing if no callback is set. The pattern, callback and mode
 * are read when the task runs, not when it is created.
 */
package app.gesture;

import com.talvelor.gesture.core.GestureViewManager;
import com.talvelor.gesture.core.component.PatternViewComponent;

import gesture.PatternViewListener;

import lockmode.GestureMode;

public class PatternCommitTask implements Runnable {
    public final PatternViewComponent component;

    public PatternCommitTask(PatternViewComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        PatternViewComponent currentComponent = this.component;
        String confirmedPattern = currentComponent.savedPattern;
        PatternViewListener listener = currentComponent.callback;
        if (listener != null) {
            GestureMode currentMode = currentComponent.mode;
            ((GestureViewManager) listener).onMessage(1, confirmedPattern, currentMode);
        }
    }
}

package app.gesture;

import com.talvelor.gesture.core.GestureViewManager;
import com.talvelor.gesture.core.component.PatternViewComponent;

import gesture.PatternViewListener;

import lockmode.PatternMode;

/**
 * Commits the component's pattern with code 1. Skipped when no callback is set.
 */
public class PatternCommitTask implements Runnable {
    public final PatternViewComponent component;

    public PatternCommitTask(PatternViewComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        PatternViewComponent currentComponent = this.component;
        // Pattern and mode are read when the task runs, not when it is created.
        String confirmedPattern = currentComponent.pattern;
        PatternViewListener listener = currentComponent.callback;
        if (listener != null) {
            PatternMode currentMode = currentComponent.mode;
            ((GestureViewManager) listener).commitPattern(1, confirmedPattern, currentMode);
        }
    }
}

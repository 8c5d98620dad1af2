package app.dispatch2;

import android.content.Context;

/**
 * The app-wide state of an in-app update that a checker reports into (HomeUpgradeChecker sets the
 * progress as visible once an update starts). One state per process, whatever context asks.
 */
public final class UpgradeHelper {

    public static final UpgradeHelper instance = new UpgradeHelper();

    private final State state = new State();

    private UpgradeHelper() {
    }

    public State getState(Context context) {
        return state;
    }

    public static final class State {
        /** Whether the update's progress is to be shown. */
        public volatile boolean progressVisible;

        public void setProgressVisible(boolean visible) {
            progressVisible = visible;
        }
    }
}

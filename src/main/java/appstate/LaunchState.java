package appstate;

/**
 * State of this launch of the app, one per process.
 */
public final class LaunchState {

    /** The next home upgrade check neither prompts nor counts; the check clears it. */
    public boolean skipUpgradeCheck;

    public static final class Holder {
        public static final LaunchState INSTANCE = new LaunchState();
    }
}

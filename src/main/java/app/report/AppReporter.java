package app.report;

import com.lorvizo.bases.utils.handler.LoopLifecycleHandler;

/**
 * Process-wide holder of the shared countdown handler, so a running "resend" countdown
 * (CountDownTextView with keepLoop, EmailVerifyFragment) survives its view and is picked up by
 * the next one.
 */
public class AppReporter {
    private static final AppReporter INSTANCE = new AppReporter();

    /** The shared countdown handler; null until the first countdown starts. */
    public LoopLifecycleHandler loopHandler;

    public static AppReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The password was entered (ManageSpaceUnlockActivity): as after a verified reset code
     * (EmailVerifyFragment), the forgot-password countdown no longer applies and is stopped.
     */
    public void onUnlocked() {
        stopLoop();
    }

    /** Stops the shared countdown and drops it, so the next countdown starts afresh. */
    public void stopLoop() {
        if (loopHandler != null) {
            loopHandler.reset();
            loopHandler = null;
        }
    }
}

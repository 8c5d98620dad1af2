/*
 * Deferred task that, when run, moves the splash controller to state 4.
 */
package ads.splash;

public class CallbackRunnable implements Runnable {
    public final AppOpenSplashController target;

    public CallbackRunnable(AppOpenSplashController target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.setState(4);
    }
}

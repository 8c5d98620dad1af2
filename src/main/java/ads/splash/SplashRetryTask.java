/*
 * Runnable that ends the splash ad flow by publishing state 4 through its SplashAdController.
 */
package ads.splash;

public class SplashRetryTask implements Runnable {

    public final SplashAdController owner;

    public SplashRetryTask(SplashAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        owner.setState(4);
    }
}

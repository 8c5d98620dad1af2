package splashtasks;

import androidx.lifecycle.Observer;

import app.splash.StateHolder;

import veldaren.calculatorvault.photovault.hider.SplashActivity;

/**
 * Follows the splash ad's state (6 shown, 5 closed, 4 given up): once the ad was closed the splash
 * moves on and finishes on the next main-loop turn; when there is no ad it moves on at once.
 */
public class SplashObserver implements Observer<StateHolder> {
    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(StateHolder holder) {
        if (holder == null || activity.isFinishing()) {
            return;
        }
        if (holder.state == 5) {
            activity.navigateNext(true);
        } else if (holder.state == 4) {
            activity.navigateNext(false);
        }
    }
}

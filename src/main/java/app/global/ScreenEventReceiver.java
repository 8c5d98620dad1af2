package app.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered once on the application context (WelcomeActivity) for the screen going off, the
 * system dialogs closing (home or recents pressed) and phone-state changes: each means the user is
 * leaving the app, which is when AppStateManager clears the tasks so a pending icon switch can be
 * made. Screen-on is ignored.
 */
public class ScreenEventReceiver extends BroadcastReceiver {
    public static ScreenEventReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            return;
        }
        AppStateManager.instance.onEnterHome(context.getApplicationContext());
    }
}

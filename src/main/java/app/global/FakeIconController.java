package app.global;

import android.content.Context;
import android.text.TextUtils;

import app.common.AppIconManager;
import app.helper.AppHelper;
import app.hider.LauncherAlias;

/**
 * The launcher-icon switch set up at the end of the welcome pages (WelcomeActivity): the app keeps
 * its default alias while it is on screen, and once it has gone to the background and every
 * tracked activity has been closed (BackgroundTaskCleaner, on leaving for home), defaultAlias is
 * disabled and fakeAlias enabled. Switching an alias ends the app's tasks, which is why it waits
 * for that moment.
 */
public class FakeIconController implements AppVisibilityListener {
    public LauncherAlias defaultAlias;
    public LauncherAlias fakeAlias;
    /**
     * Set once the app has gone to the background since the switch was set up
     * (LockStateLiveData.recordPauseTime).
     */
    public boolean active;
    /**
     * Holds the switch back while set (AppStateManager.setLockEnabled).
     */
    public boolean suppressed;

    /**
     * True while a switch is set up, not yet made, not held back, and the app has been in the
     * background since.
     */
    public boolean canApplyIcon() {
        if (!this.active || this.suppressed || this.defaultAlias == null || this.fakeAlias == null) {
            return false;
        }
        return !TextUtils.equals(AppIconManager.getInstance().getFakeIconLabel(), this.fakeAlias.name);
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    /**
     * The last tracked activity is gone: the switch is made now, once, and the stored label follows
     * it so AppIconManager reports the new icon.
     */
    @Override
    public void onAllActivitiesClosed() {
        final Context context = MainApplication.appContext;
        if (context == null || !canApplyIcon()) {
            return;
        }
        final LauncherAlias from = this.defaultAlias;
        final LauncherAlias to = this.fakeAlias;
        this.defaultAlias = null;
        this.fakeAlias = null;
        AppIconManager.getInstance().switchAlias(context, from, to);
        AppHelper.putString("fake_icon_label", to.name);
        AppIconManager.getInstance().currentAlias = null;
    }
}

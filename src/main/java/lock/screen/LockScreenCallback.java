/*
 * Listener for lock screen outcomes: verified with an app item, cancelled, reset.
 */
package lock.screen;

import app.appinfo.AppItem;

public interface LockScreenCallback {
    void onVerified(AppItem appItem);

    void onCancel();

    void onReset();
}

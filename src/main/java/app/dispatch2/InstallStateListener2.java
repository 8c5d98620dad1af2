/*
 * Relays Play install-state updates to the manager's status listener. Every update is logged
 * first. Downloaded, failed and canceled statuses become the matching callbacks, and downloading
 * becomes a percent progress report. The listener is read from the manager on each update, so a
 * listener set after construction is still reached.
 */
package app.dispatch2;

import com.google.android.play.core.install.InstallState;

import java.util.Objects;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import upgrade.UpgradeStatusListener;

public final class InstallStateListener2 implements InstallStateUpdatedListener
{
    public final UpgradeManager2 manager;

    @Override
    public final void onStateUpdate(final InstallState o) {
        final UpgradeManager2 manager = this.manager;
        final InstallState installState = (InstallState)o;
        // A listener built with a null manager throws here on its first update, before anything is
        // logged.
        Objects.requireNonNull(manager);
        manager.log("install  state = " + installState);
        // Statuses other than 11, 5, 6 and 2 are only logged. A null status listener turns each
        // case into a no-op.
        switch (installState.installStatus()) {
            case 11: {
                final UpgradeStatusListener statusListener = manager.statusListener;
                if (statusListener != null) {
                    statusListener.onDownloaded();
                    break;
                }
                break;
            }
            case 5: {
                final UpgradeStatusListener statusListener2 = manager.statusListener;
                if (statusListener2 != null) {
                    statusListener2.onFailed();
                    break;
                }
                break;
            }
            case 6: {
                final UpgradeStatusListener statusListener3 = manager.statusListener;
                if (statusListener3 != null) {
                    statusListener3.onCanceled();
                    break;
                }
                break;
            }
            case 2: {
                final long a = installState.bytesDownloaded();
                final long e = installState.totalBytesToDownload();
                final UpgradeStatusListener statusListener4 = manager.statusListener;
                // The total can be 0 before the size is known, and this check skips the report
                // rather than divide by it. Example: 250 of 1000 bytes gives 25000 / 1000.0 = 25,
                // truncated to int.
                if (statusListener4 != null && e > 0L) {
                    // Download progress in percent
                    statusListener4.onProgress((int)((double)(a * 100L) / e));
                    break;
                }
                break;
            }
        }
    }

    public InstallStateListener2(final UpgradeManager2 manager) {
        this.manager = manager;
    }
}

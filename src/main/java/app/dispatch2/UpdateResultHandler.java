/*
 * Handles a successful update-info check. It builds one multi-line debug log of the AppUpdateInfo:
 * availability, available version code, priority, allowed update types, install status and
 * downloaded bytes. It then hands the unchanged info to the caller's UpgradeCallback. The numeric
 * availability and status codes are turned into names only for the log.
 */
package app.dispatch2;

import java.util.Objects;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateResultHandler implements OnSuccessListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * onSuccess casts target to UpgradeManager2 and payload to UpgradeManager2.UpgradeCallback, so
     * both must have those types.
     */
    public UpdateResultHandler(final Object target, final Object payload, final int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onSuccess(final Object o) {
        final UpgradeManager2 upgradeManager2 = (UpgradeManager2)this.target;
        final UpgradeManager2.UpgradeCallback upgradeCallback = (UpgradeManager2.UpgradeCallback)this.payload;
        final AppUpdateInfo upgradeInfo = (AppUpdateInfo)o;
        Objects.requireNonNull(upgradeManager2);
        final StringBuilder append = new StringBuilder().append("availableStatus = ");
        String s;
        // Availability 1, 2 and 3 map to NOT_AVAILABLE, AVAILABLE and TRIGGERED_IN_PROGRESS. Any
        // other value logs UNKNOWN.
        if (upgradeInfo.updateAvailability() != 1) {
            if (upgradeInfo.updateAvailability() != 2) {
                if (upgradeInfo.updateAvailability() != 3) {
                    s = "UNKNOWN";
                }
                else {
                    s = "TRIGGERED_IN_PROGRESS";
                }
            }
            else {
                s = "AVAILABLE";
            }
        }
        else {
            s = "NOT_AVAILABLE";
        }
        // Type 1 is logged as immediate and 0 as flexible, the same codes startUpdate passes to
        // AppUpdateOptions.newBuilder.
        final StringBuilder append2 = append.append(s).append(" availableVersionCode = ").append(upgradeInfo.availableVersionCode()).append("\nupdatePriority = ").append(upgradeInfo.updatePriority()).append("\nisImmediateAllowed = ").append(upgradeInfo.isUpdateTypeAllowed(1)).append(" isFlexibleAllowed = ").append(upgradeInfo.isUpdateTypeAllowed(0)).append("\nStatus = ");
        String s2;
        // Statuses 10 and 11 are tested before the switch, 1 to 6 are named inside it, and any
        // other status falls to UNKNOWN.
        if (upgradeInfo.installStatus() != 10) {
            if (upgradeInfo.installStatus() != 11) {
                switch (upgradeInfo.installStatus()) {
                    default: {
                        s2 = "UNKNOWN";
                        break;
                    }
                    case 1: {
                        s2 = "PENDING";
                        break;
                    }
                    case 2: {
                        s2 = "DOWNLOADING";
                        break;
                    }
                    case 3: {
                        s2 = "INSTALLING";
                        break;
                    }
                    case 4: {
                        s2 = "INSTALLED";
                        break;
                    }
                    case 5: {
                        s2 = "FAILED";
                        break;
                    }
                    case 6: {
                        s2 = "CANCELED";
                        break;
                    }
                }
            }
            else {
                s2 = "DOWNLOADED";
            }
        }
        else {
            s2 = "REQUIRES_UI_INTENT";
        }
        // The string is built even when logging is off, because log checks the debug flag only
        // after it receives the text.
        upgradeManager2.log(append2.append(s2).append("\nDownload = ").append(upgradeInfo.bytesDownloaded()).append("/").append(upgradeInfo.totalBytesToDownload()).toString().toString());
        // The callback runs whatever the availability, so it must inspect the info itself.
        upgradeCallback.onResult(upgradeInfo);
    }

}

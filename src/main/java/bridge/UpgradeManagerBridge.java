package bridge;

import app.dispatch2.UpgradeManager;
import upgrade.UpdateRequest;

/**
 * What an UpgradeManager hands its UpgradeManager2 (field {@code updateHelper}) at attach: the way
 * back from the helper to the manager that set it up.
 */
public final class UpgradeManagerBridge implements UpdateRequest {
    public final UpgradeManager manager;

    public UpgradeManagerBridge(UpgradeManager manager) {
        this.manager = manager;
    }
}

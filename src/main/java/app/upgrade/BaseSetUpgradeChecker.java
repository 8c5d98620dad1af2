package app.upgrade;

import app.dispatch2.UpgradeManager2;

/** The settings page's checker: it works with the helper it is given and shows or hides the update row. */
public abstract class BaseSetUpgradeChecker extends BaseUpgradeChecker {
    private final UpgradeManager2 helper;

    public BaseSetUpgradeChecker(UpgradeManager2 helper) {
        this.helper = helper;
    }

    @Override
    public UpgradeManager2 createHelper() {
        return helper;
    }

    public abstract void setItemVisible(boolean visible);
}

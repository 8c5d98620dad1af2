package ui;

/**
 * Preference keys of the upgrade prompt.
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Key of how many times the upgrade has been prompted; AppHelper.getDefaultInt reads it and a
     * successful prompt stores one more under the same key (app.upgradestate.ViewBindings
     * getUpgradeKey names the same key).
     */
    public static String getSelectedKey() {
        return "count_show_upgrade";
    }
}

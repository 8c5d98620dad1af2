package prefs;

import app.helper.AppHelper;

/**
 * How the vault lists are laid out: 1025 is the grid and 1026 the list, as the list screens'
 * view types are; the grid is the default.
 */
public class DisplayPrefs {

    /**
     * Preference key of the layout type.
     */
    public static final String KEY_LAYOUT_TYPE = "gallery_layout_type";

    public static int getLayoutType() {
        return AppHelper.getInt(KEY_LAYOUT_TYPE, 1025);
    }
}

/*
 * Holds a titled, ordered category entry whose title string is read once from resources at
 * construction.
 */
package app.appinfo;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

public class CategoryItem {
    public int titleResId;
    public String title;
    public boolean enabled;
    public boolean visible;
    public int sortOrder = 0;

    public CategoryItem() {
    }

    public CategoryItem(int titleResId, int sortOrder) {
        this.titleResId = titleResId;
        // Resolved once here; the no-argument constructor leaves titleResId 0 and title null.
        this.title = ResourceUtils.getString(titleResId);
        this.sortOrder = sortOrder;
    }

    /**
     * True only for the background pop-up permission item.
     */
    public boolean isPlaceholder() {
        return titleResId == R.string.permission_backgroud_activity_start_title;
    }
}

/*
 * A selectable list row whose adapter view type is its priority value.
 */
package app.appinfo;

import adapterbase.MultiItem;

public class PriorityItem implements MultiItem {

    public int priority;
    public boolean selected;

    @Override
    public int getItemType() {
        return priority;
    }
}

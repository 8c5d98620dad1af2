/*
 * A PriorityItem row that may wrap an IntruderInfo, with depth, key and expanded state.
 */
package app.appinfo;

import app.storage2.IntruderInfo;

public class SubItem extends PriorityItem {

    public int depth;
    public String key;
    public IntruderInfo source;
    public boolean expanded;

    public SubItem(int priority) {
        this.priority = priority;
    }

    public SubItem(IntruderInfo source, int priority) {
        this.source = source;
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof SubItem)) return false;

        SubItem subItem = (SubItem) o;

        // Items match only when both have a source and the ids compare equal; two items without a
        // source are unequal unless they are the same object.
        if (source != null && subItem.source != null) {
            return source.id == subItem.source.id;
        }

        return false;
    }
}

/*
 * Plain holder built either from a list of IntruderInfo with an index, or from a position alone;
 * unset fields keep Java defaults.
 */
package app.model3;

import java.util.List;

import app.storage2.IntruderInfo;

public class FolderItemHolder {
    public IntruderInfo anchor;
    public int index;
    public List<IntruderInfo> items;
    public int mode;
    public int position;

    public FolderItemHolder(List<IntruderInfo> list, int index) {
        this.items = list;
        this.index = index;
    }

    public FolderItemHolder(int position) {
        this.position = position;
    }
}

/*
 * Grid cell for a multi-type adapter, holding spans, a count, flags and an int array. Only the
 * one-argument constructor sets type, so items built any other way report item type 0.
 */
package ui.item;

/**
 * @Description: 网格 item
 */
public class GridItem implements adapterbase.MultiItem {

    public int spanX;
    public int spanY;
    //多类型
    public int type;
    public int count;
    public boolean selected;
    public boolean enabled;
    public int values[];
    public boolean visible;

    public GridItem(int type) {
        this.type = type;
    }

    public GridItem(int spanX, int spanY) {
        this.spanX = spanX;
        this.spanY = spanY;
    }

    public GridItem(int spanX, int spanY, int count, boolean visible, boolean enabled) {
        this.spanX = spanX;
        this.spanY = spanY;
        this.count = count;
        this.visible = visible;
        this.enabled = enabled;
    }

    public GridItem(int spanX, int spanY, boolean selected) {
        this.spanX = spanX;
        this.spanY = spanY;
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return type;
    }

}

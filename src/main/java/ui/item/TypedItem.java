/*
 * Multi-type row with int title and content values from the constructor. Its type stays 0 until
 * setType changes it. The checked and expanded flags and the icon resource are set through
 * setters.
 */
package ui.item;

/**
 * @Description: 多类型 item
 */
public class TypedItem implements adapterbase.MultiItem {

    public int type;
    public boolean checked;
    public int iconRes;
    public boolean expanded;
    public int title;
    public int content;

    public TypedItem(int x, int y) {
        this.title = x;
        this.content = y;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The order icon of a question row (a drawable resource id). */
    public void setLevel(int iconRes) {
        this.iconRes = iconRes;
    }
}

/*
 * Data holder for one popup menu row. visible starts true, and every other field keeps its default
 * of zero, false or null unless a constructor or caller sets it.
 */
package popup;

// 菜单列表的itemData
public class ListItem {
    public int iconRes;
    public String label;
    public String path;
    public boolean selected;
    public boolean visible = true;
    public boolean checked;
    public int left;
    public int top;
    public int position;
    public int level;
    public int extra;

    public ListItem(int iconRes) {
        this.iconRes = iconRes;
    }

    public ListItem(int iconRes, int extra) {
        this.iconRes = iconRes;
        this.extra = extra;
    }
}

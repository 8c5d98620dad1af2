package ui.item;

/**
 * @Description: 多类型 item
 */
public class TypedItem implements adapterbase.MultiItem {

    public int type;
    public boolean checked;
    public int level;
    public boolean expanded;
    public int x;
    public int y;

    public TypedItem(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int getItemType() {
        // No constructor sets type, so h() returns 0 until it is assigned.
        return type;
    }
}

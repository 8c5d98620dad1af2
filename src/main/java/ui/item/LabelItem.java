/*
 * List row whose view type is worked out from flag and text, unless it is given directly.
 * isSecondary marks rows of type 2.
 */
package ui.item;

import android.text.TextUtils;

/**
 * @Description: 列表 item，type 由 flag 和 text 决定
 */
public class LabelItem implements adapterbase.MultiItem {

    public int rows;
    public boolean checked;
    public int type;
    public int flag;
    public String text;
    public boolean hidden;
    public boolean selected;

    public LabelItem(int type) {
        this.type = type;
    }

    public LabelItem(int rows, int flag, String text) {
        this.rows = rows;
        this.flag = flag;
        this.text = text;
        // Flag 0 gives type 1 whatever the text. A nonzero flag gives type 2 with text such as
        // "a", and type 0 when the text is null or empty.
        if (flag == 0) {
            this.type = 1;
        } else {
            if (!TextUtils.isEmpty(text)) {
                this.type = 2;
            } else {
                this.type = 0;
            }
        }
    }

    public boolean isSecondary() {
        return type == 2;
    }


    @Override
    public int getItemType() {
        return type;
    }
}

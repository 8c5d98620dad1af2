/*
 * Menu row with view type 0x101 for the text "add_password" and 0x102 for any other text, null
 * included.
 */
package ui.item;

import android.text.TextUtils;

public class PasswordMenuItem implements adapterbase.MultiItem {

    public String text;

    public PasswordMenuItem(String str) {
        this.text = str;
    }

    @Override
    public int getItemType() {
        return TextUtils.equals("add_password", text) ? 0x101 : 0x102;
    }
}

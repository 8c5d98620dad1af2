/*
 * Key listener that dismisses the popup's PopupWindow on the back key and returns true to consume
 * it; all other keys return false so they pass on.
 */
package popup;

import android.view.KeyEvent;
import android.view.View;

import com.lorvizo.bases.component.popup.BasePopup;

public class PopupKeyListener implements View.OnKeyListener {

    public final BasePopup popup;

    public PopupKeyListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //监听返回键，如果点击了返回键，就直接消失
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popup.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}

/*
 * One-shot pre-draw listener that removes itself, copies the content view's width and height into
 * the popup and clears repositionOnPreDraw. If the popup is still showing, it repositions it using
 * the stored anchor, gravities and offsets.
 */
package popup;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import com.lorvizo.bases.component.popup.BasePopup;

public class PopupPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BasePopup popup;

    public PopupPreDrawListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onPreDraw() {
        popup.getContentView().getViewTreeObserver().removeOnPreDrawListener(this);
        popup.width = popup.getContentView().getWidth();
        popup.height = popup.getContentView().getHeight();
        popup.repositionOnPreDraw = false;

        //需要重新更新位置
        PopupWindow popupWindow = popup.popupWindow;
        if (popupWindow != null && popupWindow.isShowing() && popup.shown) {
            popup.updatePosition(popup.width, popup.height, popup.anchorView,
                    popup.yGravity, popup.xGravity, popup.offsetX, popup.offsetY);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}

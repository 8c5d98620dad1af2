/*
 * Touch listener for the popup content that consumes an ACTION_DOWN outside the stored width and
 * height, and any ACTION_OUTSIDE event; all other touches return false.
 */
package popup;

import android.view.MotionEvent;
import android.view.View;

import com.lorvizo.bases.component.popup.BasePopup;

public class PopupTouchListener implements View.OnTouchListener {

    public final BasePopup popup;

    public PopupTouchListener(BasePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the touched view, so the inside runs from 0 to width-1 and
        // from 0 to height-1; an x equal to width already counts as outside.
        int x = (int) event.getX();
        int y = (int) event.getY();
        //按下位置在弹窗范围之外时消费事件
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popup.width || y < 0 || y >= popup.height)) {
            return true;
        }
        //弹窗外部的触摸同样消费
        return event.getAction() == MotionEvent.ACTION_OUTSIDE;
    }
}

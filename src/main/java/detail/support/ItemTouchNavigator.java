package detail.support;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import ui.listener.ItemClickListener;

/**
 * Shares its fields with SwipeGestureListener. Detector, listener and view are set after
 * construction, and without a detector no touch is consumed.
 */
public class ItemTouchNavigator<Bean> implements View.OnTouchListener {
    public boolean wideLayout;
    public GestureDetector detector;
    public ItemClickListener<Bean> listener;
    public View view;
    public Rect visibleRect, touchArea;
    /**
     * Swipes report index, while taps inside the touch area report position.
     */
    public int index, position;
    public Bean item;
    /**
     * Id of the item's check box, whose corner the touch area covers; set by the adapters that
     * start select mode on a swipe.
     */
    public int checkViewId;

    public ItemTouchNavigator(Bean item, int index) {
        this.item = item;
        this.index = index;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        return detector != null && detector.onTouchEvent(event);
    }
}

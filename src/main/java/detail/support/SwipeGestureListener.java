/*
 * Gesture callbacks for an ItemTouchNavigator. On the first down event they measure the item's
 * visible rectangle and derive a touch area at the layout's end edge. Taps are then judged by
 * whether they land inside that area. Horizontal scrolls report the item at its index, taps inside
 * the area report it at the navigator's position, and taps elsewhere report position -1. Both
 * rectangles are cached on the navigator, so a successful measurement happens only once.
 */
package detail.support;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import locale.LocaleHelper;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchNavigator host;

    public SwipeGestureListener(ItemTouchNavigator host) {
        super();
        this.host = host;
    }

    @Override public boolean onDown(MotionEvent event) {
        // Compute the touch area once, on the side the layout direction puts it
        if (host.view != null && host.visibleRect == null) {
            host.visibleRect = new Rect();
            host.view.getLocalVisibleRect(host.visibleRect);
            if (!host.visibleRect.isEmpty()) {
                host.touchArea = new Rect();
                final boolean rtl = LocaleHelper.isRightToLeft();
                // Wide layouts use a square corner whose side is 38.7% of the width. For example,
                // width 1000 gives right 387 in RTL or left 613 in LTR, with bottom 387. Narrow
                // layouts use a full-height strip 15% wide, such as 850 to 1000 in LTR.
                if (host.wideLayout) {
                    if (rtl) {
                        host.touchArea.left = 0;
                        host.touchArea.right = (int) (host.visibleRect.right * 0.387f);
                    }
                    else {
                        host.touchArea.left = (int) (host.visibleRect.right * 0.613f);
                        host.touchArea.right = host.visibleRect.right;
                    }
                    host.touchArea.top = 0;
                    host.touchArea.bottom = (int) (host.visibleRect.right * 0.387f);
                }
                else {
                    if (rtl) {
                        host.touchArea.left = 0;
                        host.touchArea.right = (int) (host.visibleRect.right * 0.15f);
                    }
                    else {
                        host.touchArea.left = (int) (host.visibleRect.right * 0.85f);
                        host.touchArea.right = host.visibleRect.right;
                    }
                    host.touchArea.top = 0;
                    host.touchArea.bottom = host.visibleRect.bottom;
                }
            }
            else {
                host.visibleRect = null;
            }
        }
        if (host.view != null && host.touchArea != null) {
            // A down outside the area marks the view pressed and returns false, which makes the
            // navigator's onTouch return false for that event.
            final boolean available = host.touchArea.contains((int) event.getX(), (int) event.getY());
            if (!available)
                host.view.setPressed(true);
            return available;
        }
        return super.onDown(event);
    }

    @Override public boolean onScroll(
        MotionEvent firstEvent,
        MotionEvent currentEvent,
        float horizontalDelta,
        float verticalDelta
    ) {
        // Only mainly horizontal drags count, and the listener is called on every scroll callback
        // of such a drag.
        if (Math.abs(horizontalDelta) > Math.abs(verticalDelta)) {
            if (host.listener != null)
                host.listener.onItemClick(host.item, host.index);
            return true;
        }
        return false;
    }

    @Override public boolean onSingleTapUp(MotionEvent event) {
        if (host.view != null)
            host.view.setPressed(false);
        // Until a touch area has been measured, taps fall through to default handling without
        // calling the listener.
        if (host.touchArea == null)
            return super.onSingleTapUp(event);
        if (host.touchArea.contains((int) event.getX(), (int) event.getY())) {
            if (host.listener != null)
                host.listener.onItemClick(host.item, host.position);
            return true;
        }
        // Position -1 tells the listener the tap missed the touch area.
        if (host.listener != null)
            host.listener.onItemClick(host.item, -1);
        return super.onSingleTapUp(event);
    }
}

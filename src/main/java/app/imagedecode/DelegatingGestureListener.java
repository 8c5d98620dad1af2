/*
 * Forwards double taps, confirmed single taps and flings from a GestureDetector to a wrapped
 * listener. When no delegate is set, it falls back to the SimpleOnGestureListener defaults, which
 * return false. Other gesture callbacks are not forwarded and keep the base behaviour.
 */
package app.imagedecode;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DelegatingGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * May be null; each override checks it before the call, so a wrapper built with null simply
     * ignores these gestures.
     */
    public final GestureDetector.SimpleOnGestureListener delegate;

    public DelegatingGestureListener(GestureDetector.SimpleOnGestureListener simpleOnGestureListener) {
        this.delegate = simpleOnGestureListener;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = this.delegate;
        if (simpleOnGestureListener != null) {
            return simpleOnGestureListener.onDoubleTap(motionEvent);
        }
        return super.onDoubleTap(motionEvent);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = this.delegate;
        // A fling reaches the delegate only when both motion events are non-null, so the delegate
        // never sees a missing start event; otherwise the base returns false.
        if (simpleOnGestureListener != null && e1 != null && e2 != null) {
            return simpleOnGestureListener.onFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = this.delegate;
        if (simpleOnGestureListener != null) {
            return simpleOnGestureListener.onSingleTapConfirmed(motionEvent);
        }
        return super.onSingleTapConfirmed(motionEvent);
    }
}

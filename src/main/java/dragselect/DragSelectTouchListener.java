/*
 * Once a drag is active, onInterceptTouchEvent claims the gesture from the rows, so every later
 * move reaches onTouchEvent. Each move selects up to the row under the finger and may start or
 * stop auto-scroll. An up or cancel on either path calls stop, which clears the drag, ends the
 * scroll loop and tells selectionManager the drag is over. recyclerView is whatever list the last
 * touch callback received, so the scroll loop and stop can reach the list only after one touch
 * event has arrived.
 */
package dragselect;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag selection over a RecyclerView: after startDragSelect(position) (on a long press) the
 * finger's moves extend the selection to the row under it, through selectionManager; near the
 * top or bottom edge the list scrolls on by itself.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Height of the top and bottom bands where auto-scroll begins, and the scroll per frame;
     * updateAutoScroll scales both by screen density.
     */
    private static final int EDGE_DP = 56;
    private static final int SCROLL_STEP_DP = 12;

    /**
     * Must be set before startDragSelect, which does nothing while it is null.
     */
    public SelectionManager selectionManager;
    private boolean active;
    private RecyclerView recyclerView;
    private float lastY;
    /**
     * Pixels to scroll each frame, negative for upward; 0 means no scroll loop is running.
     */
    private int scrollBy;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once stop clears active or the finger leaves the edge bands and
            // scrollBy drops to 0.
            if (!active || recyclerView == null || scrollBy == 0) {
                return;
            }
            recyclerView.scrollBy(0, scrollBy);
            // After a scroll a different row sits under the same finger position, so the selection
            // grows even when no new move event arrives.
            updateSelection(lastY);
            recyclerView.postOnAnimation(this);
        }
    };

    /** Starts a drag selection at the position (a long-pressed row). */
    public void startDragSelect(int position) {
        if (position < 0 || selectionManager == null) {
            return;
        }
        active = true;
        selectionManager.onStart(position);
    }

    /** Ends a drag selection in progress (the gesture is over or selection mode was left). */
    public void reset() {
        stop();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        if (!active) {
            return false;
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            stop();
            return false;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the child rows.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        recyclerView = rv;
        if (!active) {
            return;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                lastY = e.getY();
                updateSelection(lastY);
                updateAutoScroll(rv, lastY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void updateSelection(float y) {
        if (recyclerView == null || selectionManager == null) {
            return;
        }
        // Probes the list's horizontal middle, so only y matters; a y that falls in a gap between
        // rows finds no child and changes nothing.
        View child = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, y);
        if (child == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(child);
        if (position != RecyclerView.NO_POSITION) {
            selectionManager.onMove(position);
        }
    }

    private void updateAutoScroll(RecyclerView rv, float y) {
        float density = rv.getResources().getDisplayMetrics().density;
        float edge = EDGE_DP * density;
        // Example: at density 2.0 the edge band is 112 px and the step is 24 px.
        int step = (int) (SCROLL_STEP_DP * density);
        int newScroll = 0;
        if (y < edge) {
            newScroll = -step;
        } else if (y > rv.getHeight() - edge) {
            newScroll = step;
        }
        boolean wasScrolling = scrollBy != 0;
        scrollBy = newScroll;
        // Posts only on the change from idle to scrolling; the runnable then reposts itself, so
        // only one loop runs and a change of direction just flips scrollBy's sign.
        if (scrollBy != 0 && !wasScrolling) {
            rv.postOnAnimation(scrollRunnable);
        }
    }

    private void stop() {
        active = false;
        scrollBy = 0;
        if (recyclerView != null) {
            // Drops the frame already queued, so scrolling halts at once.
            recyclerView.removeCallbacks(scrollRunnable);
        }
        if (selectionManager != null) {
            selectionManager.onEnd();
        }
    }
}

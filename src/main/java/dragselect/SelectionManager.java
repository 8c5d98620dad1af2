package dragselect;

import java.util.Set;

/**
 * Turns the range a drag covers into selection changes. In Simple mode every position between
 * the start and the current one is selected (isSelectable decides which may be), and positions
 * the drag covered before but no longer does are unselected again.
 */
public class SelectionManager {

    public enum SelectionMode {
        /** Select the dragged range; unselect what falls out of it. */
        Simple
    }

    public interface SelectionCallback {
        boolean isSelectable(int position);

        boolean isLocked(int position);

        /** Positions the drag must leave alone, or null. */
        Set<Integer> getLockedPositions();

        /** min..max (inclusive) become isSelected; byUser is false when a range is undone. */
        void onRangeSelected(int min, int max, boolean isSelected, boolean byUser);
    }

    public final SelectionCallback callback;
    public SelectionMode selectionMode = SelectionMode.Simple;
    private int start = -1;
    private int lastMin = -1;
    private int lastMax = -1;

    public SelectionManager(SelectionCallback callback) {
        this.callback = callback;
    }

    /** A drag starts at position: it alone is selected (if it may be). */
    public void onStart(int position) {
        start = position;
        lastMin = lastMax = position;
        if (allowed(position)) {
            callback.onRangeSelected(position, position, true, true);
        }
    }

    /** The drag covers start..position now. */
    public void onMove(int position) {
        if (start < 0 || position < 0) {
            return;
        }
        int min = Math.min(start, position);
        int max = Math.max(start, position);
        for (int p = lastMin; p <= lastMax; p++) {
            if ((p < min || p > max) && allowed(p, true)) {
                callback.onRangeSelected(p, p, false, false);
            }
        }
        for (int p = min; p <= max; p++) {
            if ((p < lastMin || p > lastMax) && allowed(p)) {
                callback.onRangeSelected(p, p, true, true);
            }
        }
        lastMin = min;
        lastMax = max;
    }

    public void onEnd() {
        start = lastMin = lastMax = -1;
    }

    private boolean allowed(int position) {
        return allowed(position, false);
    }

    private boolean allowed(int position, boolean undo) {
        if (callback.isLocked(position)) {
            return false;
        }
        Set<Integer> locked = callback.getLockedPositions();
        if (locked != null && locked.contains(position)) {
            return false;
        }
        return undo || callback.isSelectable(position);
    }
}

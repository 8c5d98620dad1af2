/*
 * Touch events run a grid hit test that appends each newly touched dot to path. Each append starts
 * a 100 ms animation on the previous dot's MorphState and hands listeners a copy of the path.
 * onDraw rebuilds the line every frame from path: while a dot's animator runs and has written a
 * position, that position ends the segment instead of the next dot's centre, and while drawing a
 * last segment runs to the finger. clearPattern is the shared reset for ACTION_DOWN, ACTION_CANCEL
 * and outside callers. Listeners are always walked over a copy of the list, so a callback may add
 * or remove listeners.
 */
package app.morph;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern pad. Dragging across dots joins them into a path; listeners hear when a path
 * starts, grows and is finished. The view mode colours the drawn path: 0 correct, 1 auto-draw,
 * 2 wrong. In stealth mode neither the path nor the selected dots are shown.
 */
public class PathMorphView extends View {
    public static final int MODE_CORRECT = 0;
    public static final int MODE_AUTO_DRAW = 1;
    public static final int MODE_WRONG = 2;

    /** One dot: x is its row, y its column. */
    public static class MorphPoint {
        public final int x;
        public final int y;

        public MorphPoint(int x, int y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MorphPoint && ((MorphPoint) o).x == x && ((MorphPoint) o).y == y;
        }

        @Override
        public int hashCode() {
            // Matches equals, so path.contains finds a dot by value; on the 3x3 grid every (row,
            // column) pair gives a distinct hash.
            return x * 31 + y;
        }
    }

    public final List<MorphCallback> listeners = new ArrayList<>();
    public final List<MorphPoint> path = new ArrayList<>();
    /**
     * Must not change after construction: states is sized from it in the constructor.
     */
    public int dotCount = 3;
    public int viewMode = MODE_CORRECT;
    public boolean touchEnabled = true;
    public boolean inStealthMode;
    public boolean drawing;
    public float fromX;
    public float fromY;
    /**
     * Set to the next dot's centre by addDot, then overwritten by the finger position in
     * ACTION_MOVE; onDraw uses it as the end of the trailing segment while drawing.
     */
    public float toX;
    public float toY;
    public int normalColor = Color.WHITE;
    public int correctColor = Color.WHITE;
    public int wrongColor = Color.RED;
    /**
     * One per dot, indexed [row][column]; holds the dot's animator and the animated end point of
     * the segment leaving it.
     */
    public final MorphState[][] states;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();

    public PathMorphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        states = new MorphState[dotCount][dotCount];
        for (int i = 0; i < dotCount; i++) {
            for (int j = 0; j < dotCount; j++) {
                states[i][j] = new MorphState();
            }
        }
        float density = getResources().getDisplayMetrics().density;
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 3 dp stroke, e.g. 7.5 px at density 2.5.
        pathPaint.setStrokeWidth(3 * density);
    }

    public int getDotCount() {
        return dotCount;
    }

    /**
     * Whether a dot joined to the path vibrates; the pattern component asks its listener's
     * setting.
     */
    public boolean isVibrationEnabled() {
        return isHapticFeedbackEnabled();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setViewMode(int mode) {
        this.viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        path.clear();
        // Also ends a drag in progress, so further moves are ignored until the next ACTION_DOWN.
        drawing = false;
        viewMode = MODE_CORRECT;
        for (MorphState[] row : states) {
            for (MorphState state : row) {
                if (state.animator != null) {
                    state.animator.cancel();
                }
                // Float.MIN_VALUE marks "no animated position"; onDraw then falls back to the dot
                // centre.
                state.currentX = Float.MIN_VALUE;
                state.currentY = Float.MIN_VALUE;
            }
        }
        invalidate();
    }

    /** Animates the end of the line leaving a dot from (fromX, fromY) to (toX, toY). */
    public void startMorph(float fromX, float fromY, float toX, float toY, MorphState state, final Runnable end) {
        // Only one animator per dot may write its current position, so a running one is stopped
        // first.
        if (state.animator != null) {
            state.animator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new MorphUpdateListener(this, state, fromX, toX, fromY, toY));
        animator.addListener(new MorphEndListener(this, state));
        if (end != null) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    end.run();
                }
            });
        }
        animator.setDuration(100);
        state.animator = animator;
        animator.start();
    }

    private float cellWidth() {
        // E.g. width 900 with 30 px padding on each side gives 840 / 3 = 280 px per cell.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        // With the numbers above, centerX(1) = 30 + 280 + 140 = 450.
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /** The dot under (x, y), within a third of a cell of its centre, or null. */
    private MorphPoint hitDot(float x, float y) {
        // Cells of 280 px give a hit box of about 93 px either side of the centre; a touch between
        // dots hits none.
        float hit = Math.min(cellWidth(), cellHeight()) / 3f;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                if (Math.abs(x - centerX(column)) <= hit && Math.abs(y - centerY(row)) <= hit) {
                    return new MorphPoint(row, column);
                }
            }
        }
        return null;
    }

    private void addDot(MorphPoint point) {
        // The first dot has no segment leading into it, so nothing is animated for it.
        if (!path.isEmpty()) {
            MorphPoint last = path.get(path.size() - 1);
            // MorphPoint.y is the column, so it feeds centerX; x (the row) feeds centerY.
            fromX = centerX(last.y);
            fromY = centerY(last.x);
            toX = centerX(point.y);
            toY = centerY(point.x);
            startMorph(fromX, fromY, toX, toY, states[last.x][last.y], null);
        }
        path.add(point);
        if (isVibrationEnabled()) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // Listeners get a snapshot, so holding or changing it does not affect path.
        List<MorphPoint> current = new ArrayList<>(path);
        for (MorphCallback listener : new ArrayList<>(listeners)) {
            listener.onPathMorphed(current);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !touchEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // clearPattern sets drawing to false, so drawing must be set after it.
                clearPattern();
                drawing = true;
                for (MorphCallback listener : new ArrayList<>(listeners)) {
                    listener.onStarted();
                }
                // fall through: the first dot may be under the finger already
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    MorphPoint point = hitDot(x, y);
                    // Each dot joins the path at most once, and dots passed over outside their hit
                    // box are not added.
                    if (point != null && !path.contains(point)) {
                        addDot(point);
                    }
                    toX = x;
                    toY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    invalidate();
                    // An empty path skips onPathPrepared, but onMorphFinished is still sent.
                    if (!path.isEmpty()) {
                        List<MorphPoint> finished = new ArrayList<>(path);
                        for (MorphCallback listener : new ArrayList<>(listeners)) {
                            listener.onPathPrepared(finished);
                        }
                    }
                    for (MorphCallback listener : new ArrayList<>(listeners)) {
                        listener.onMorphFinished();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                // Other actions, such as extra pointers, are not consumed.
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the wrong mode changes the colour; correct and auto-draw both use correctColor.
        int pathColor = viewMode == MODE_WRONG ? wrongColor : correctColor;
        // E.g. 280 px cells give a 28 px radius, and 42 px for a selected dot.
        float radius = Math.min(cellWidth(), cellHeight()) / 10f;
        if (!inStealthMode && path.size() > 0) {
            linePath.rewind();
            MorphPoint first = path.get(0);
            linePath.moveTo(centerX(first.y), centerY(first.x));
            for (int i = 1; i < path.size(); i++) {
                MorphPoint point = path.get(i);
                // The animator lives on the dot the segment leaves, so the previous dot's state
                // decides where this segment ends.
                MorphState previous = states[path.get(i - 1).x][path.get(i - 1).y];
                if (previous.animator != null && previous.animator.isRunning()
                        && previous.currentX != Float.MIN_VALUE) {
                    linePath.lineTo(previous.currentX, previous.currentY);
                } else {
                    linePath.lineTo(centerX(point.y), centerY(point.x));
                }
            }
            // Only during a drag is the line carried on to the finger; after ACTION_UP it ends at
            // the last dot.
            if (drawing) {
                linePath.lineTo(toX, toY);
            }
            pathPaint.setColor(pathColor);
            canvas.drawPath(linePath, pathPaint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                // In stealth mode every dot is drawn unselected at normal size and colour.
                boolean selected = !inStealthMode && path.contains(new MorphPoint(row, column));
                dotPaint.setColor(selected ? pathColor : normalColor);
                canvas.drawCircle(centerX(column), centerY(row), selected ? radius * 1.5f : radius, dotPaint);
            }
        }
    }
}

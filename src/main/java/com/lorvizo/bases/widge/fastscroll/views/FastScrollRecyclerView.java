package com.lorvizo.bases.widge.fastscroll.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionCallback;
import app.listener.ResultCallback;

/**
 * A RecyclerView with a fast-scroll thumb on its end edge. Dragging the thumb scrolls the list in
 * proportion; while dragging, an adapter that is a SectionedAdapter names the section under the
 * thumb in a bubble beside it. The state listener hears onAccepted when a thumb drag starts,
 * onDismissed when it ends, and onSelected with the scrolled distance (px) on every scroll.
 * The section name callback hears, on every scroll, the section name of the first visible item
 * (onError with the name, then onResult(true)), or onResult(false) when there is none.
 */
public class FastScrollRecyclerView extends RecyclerView {

    /** An adapter naming the section a position belongs to (shown while fast scrolling). */
    public interface SectionedAdapter {
        @NonNull
        String getSectionName(int position);
    }

    /** An adapter that knows each view type's height, for exact thumb positions. */
    public interface MeasurableAdapter {
        int getViewTypeHeight(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int viewType);
    }

    /** The same, for adapters whose headers have their own heights. */
    public interface SectionHeightProvider {
        int getSectionHeight(RecyclerView rv, RecyclerView.ViewHolder headerHolder, int viewType);
    }

    /** The same, under the name the home list uses. */
    public interface OnScrollListener {
        int getItemHeight(RecyclerView parent, RecyclerView.ViewHolder holder, int viewType);
    }

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF thumbRect = new RectF();
    private final int thumbWidth;
    private final int thumbHeight;
    private final int touchWidth;
    private ActionCallback stateListener;
    private boolean dragging;
    private ResultCallback sectionNameCallback;

    /**
     * The top of each adapter position seen laid out, in px from the top of the whole list,
     * learnt while scrolling. Owners clear it when they replace the list's items.
     */
    public SparseIntArray itemOffsets = new SparseIntArray();

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = (int) (6 * density);
        thumbHeight = (int) (48 * density);
        touchWidth = (int) (32 * density);
        thumbPaint.setColor(Color.argb(160, 0, 0, 0));
        bubblePaint.setColor(Color.argb(220, 0, 0, 0));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        setWillNotDraw(false);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (stateListener != null) {
                    stateListener.onSelected(computeVerticalScrollOffset());
                }
                reportSectionName();
            }
        });
    }

    public void setOnFastScrollStateChangeListener(ActionCallback listener) {
        stateListener = listener;
    }

    public void setSectionNameCallback(ResultCallback callback) {
        sectionNameCallback = callback;
    }

    private void reportSectionName() {
        if (sectionNameCallback == null) {
            return;
        }
        String name = null;
        int position = getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
        if (position != NO_POSITION && getAdapter() instanceof SectionedAdapter) {
            name = ((SectionedAdapter) getAdapter()).getSectionName(position);
        }
        if (name == null || name.isEmpty()) {
            sectionNameCallback.onResult(false);
            return;
        }
        sectionNameCallback.onError(name);
        sectionNameCallback.onResult(true);
    }

    /**
     * Records the tops of the laid-out children in itemOffsets, starting from a child whose top is
     * already known (position 0 is at 0), and answers the offset from them when it can.
     */
    @Override
    public int computeVerticalScrollOffset() {
        if (itemOffsets == null) {
            // Asked during construction, before the field is set.
            return super.computeVerticalScrollOffset();
        }
        int known = -1;
        for (int i = 0; i < getChildCount(); i++) {
            int position = getChildAdapterPosition(getChildAt(i));
            if (position == 0) {
                itemOffsets.put(0, 0);
            }
            if (position != NO_POSITION && itemOffsets.indexOfKey(position) >= 0) {
                known = i;
                break;
            }
        }
        if (known < 0) {
            return super.computeVerticalScrollOffset();
        }
        int base = itemOffsets.get(getChildAdapterPosition(getChildAt(known))) - getChildAt(known).getTop();
        for (int i = 0; i < getChildCount(); i++) {
            int position = getChildAdapterPosition(getChildAt(i));
            if (position != NO_POSITION) {
                itemOffsets.put(position, base + getChildAt(i).getTop());
            }
        }
        return Math.max(0, base + getPaddingTop());
    }

    private int scrollRange() {
        return Math.max(0, computeVerticalScrollRange() - computeVerticalScrollExtent());
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    private void updateThumbRect() {
        int range = scrollRange();
        float fraction = range <= 0 ? 0f : Math.min(1f, computeVerticalScrollOffset() / (float) range);
        float top = getPaddingTop() + fraction * (getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight);
        float left = isRtl() ? 0 : getWidth() - thumbWidth;
        thumbRect.set(left, top, left + thumbWidth, top + thumbHeight);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        if (scrollRange() <= 0) {
            return;
        }
        updateThumbRect();
        canvas.drawRoundRect(thumbRect, thumbWidth / 2f, thumbWidth / 2f, thumbPaint);
        if (dragging && getAdapter() instanceof SectionedAdapter) {
            int position = getChildCount() > 0 ? getChildAdapterPosition(getChildAt(0)) : NO_POSITION;
            if (position != NO_POSITION) {
                String name = ((SectionedAdapter) getAdapter()).getSectionName(position);
                if (name != null && !name.isEmpty()) {
                    float size = textPaint.getTextSize() * 2.5f;
                    float cx = isRtl() ? thumbRect.right + touchWidth + size / 2 : thumbRect.left - touchWidth - size / 2;
                    float cy = Math.max(size / 2, thumbRect.centerY());
                    canvas.drawCircle(cx, cy, size / 2, bubblePaint);
                    canvas.drawText(name, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && isOnThumbEdge(e)) {
            startDrag();
            return true;
        }
        return dragging || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollToFraction((e.getY() - getPaddingTop() - thumbHeight / 2f)
                        / (getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                if (stateListener != null) {
                    stateListener.onDismissed();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isOnThumbEdge(MotionEvent e) {
        if (scrollRange() <= 0) {
            return false;
        }
        updateThumbRect();
        boolean onEdge = isRtl() ? e.getX() <= touchWidth : e.getX() >= getWidth() - touchWidth;
        return onEdge && e.getY() >= thumbRect.top - touchWidth && e.getY() <= thumbRect.bottom + touchWidth;
    }

    private void startDrag() {
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        stopScroll();
        if (stateListener != null) {
            stateListener.onAccepted();
        }
    }

    private void scrollToFraction(float fraction) {
        float clamped = Math.max(0f, Math.min(1f, fraction));
        int target = (int) (clamped * scrollRange());
        scrollBy(0, target - computeVerticalScrollOffset());
        invalidate();
    }
}

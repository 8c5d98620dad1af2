/*
 * Keeps one integer that setValueInternal, the only place that changes it, always clamps into
 * minValue..maxValue. The height is split into three rows, and onDraw paints up to five values
 * around the selected one, shifted by dragOffset during a drag. onTouchEvent turns a drag into
 * whole-row steps and a short tap above or below the middle row into one step. Only touch changes
 * notify the listener; setValue and the min/max setters change the value silently.
 */
package com.lorvizo.bases.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical wheel of values minValue..maxValue: the selected value in the middle row (content
 * typeface, on the selected background), its neighbours above and below (hint typeface, faded).
 * Dragging moves the wheel by rows; on release it settles on the nearest row and reports the
 * change. setDisplayedValues gives a text per value (index value - minValue).
 */
public class NumberPickerView extends View {

    public interface OnValueChangedListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_ROWS = 3;

    private int minValue;
    private int maxValue;
    private int value;
    private String[] displayedValues;
    private OnValueChangedListener listener;
    private Drawable selectedBgDrawable;
    private final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel shift of the drawn rows during a drag; it stays within half a row either way and goes
     * back to 0 on release.
     */
    private float dragOffset;
    private float lastY;
    /**
     * Total finger movement in the current gesture, used to tell a tap from a drag.
     */
    private float travel;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text sizes use scaledDensity, so they follow the user's font-size setting: 18 sp for the
        // selected value, 15 sp for its neighbours.
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        contentPaint.setTextAlign(Paint.Align.CENTER);
        contentPaint.setTextSize(18 * density);
        contentPaint.setColor(Color.BLACK);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(15 * density);
        hintPaint.setColor(Color.GRAY);
    }

    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        invalidate();
    }

    public void setMinValue(int min) {
        minValue = min;
        // Raising min above max pulls max up with it, so the range is never empty.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        // The current value is clamped into the new range without telling the listener.
        setValueInternal(value, false);
    }

    public void setMaxValue(int max) {
        maxValue = Math.max(max, minValue);
        setValueInternal(value, false);
    }

    public void setValue(int newValue) {
        setValueInternal(newValue, false);
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public void setContentTextTypeface(Typeface typeface) {
        contentPaint.setTypeface(typeface);
        invalidate();
    }

    public void setHintTextTypeface(Typeface typeface) {
        hintPaint.setTypeface(typeface);
        invalidate();
    }

    public void setSelectedBgDrawable(Drawable drawable) {
        selectedBgDrawable = drawable;
        invalidate();
    }

    private void setValueInternal(int newValue, boolean notify) {
        // Example: with range 1..12, a newValue of 15 gives 12 and a newValue of -3 gives 1.
        int clamped = Math.max(minValue, Math.min(maxValue, newValue));
        int old = value;
        value = clamped;
        invalidate();
        // Only touch-driven changes that actually moved the value are reported.
        if (notify && old != clamped && listener != null) {
            listener.onValueChange(this, old, clamped);
        }
    }

    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private float rowHeight() {
        return getHeight() / (float) SHOWN_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        if (row <= 0) {
            return;
        }
        if (selectedBgDrawable != null) {
            // The background covers the middle row, from y = row to y = 2*row.
            selectedBgDrawable.setBounds(0, (int) row, getWidth(), (int) (2 * row));
            selectedBgDrawable.draw(canvas);
        }
        float cx = getWidth() / 2f;
        // i runs from -2 to 2, so a row that is just coming into view during a drag is already
        // drawn.
        for (int i = -2; i <= 2; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            // Example: a height of 300 gives a row of 100; with no drag, i=0 is centred at y 150
            // and i=-1 at y 50.
            float centerY = row * 1.5f + i * row + dragOffset;
            // The middle value keeps the content paint only while it is dragged less than half a
            // row.
            boolean selected = i == 0 && Math.abs(dragOffset) < row / 2;
            Paint paint = selected ? contentPaint : hintPaint;
            // Moves the baseline so the text's vertical centre sits on centerY.
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(v), cx, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                travel = 0;
                // Stops a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                travel += Math.abs(event.getY() - lastY);
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged past move the value, so the wheel keeps up with the finger.
                while (row > 0 && dragOffset > row / 2 && value > minValue) {
                    dragOffset -= row;
                    setValueInternal(value - 1, true);
                }
                while (row > 0 && dragOffset < -row / 2 && value < maxValue) {
                    dragOffset += row;
                    setValueInternal(value + 1, true);
                }
                // At min or max the loops stop, and this clamp keeps the wheel from sliding more
                // than half a row past the end.
                dragOffset = Math.max(-row / 2, Math.min(row / 2, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Less than 2 px of total movement counts as a tap.
                if (travel < 2 && row > 0) {
                    // A tap on the row above or below picks that value.
                    if (event.getY() < row) {
                        setValueInternal(value - 1, true);
                    } else if (event.getY() > 2 * row) {
                        setValueInternal(value + 1, true);
                    }
                }
                // Snaps back to the selected row; the value was already updated during the drag.
                dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps any steps it already made and only snaps back.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

package com.talvelor.gesture.view.pincode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of PIN dots: the first currentIndex dots are filled, the rest drawn as rings. errorState
 * draws the filled dots in errorColor; -1 (or 0) clears the row.
 */
public class PinNumberIndicatorView extends View {
    public int dotCount = 4;
    public int currentIndex;
    public boolean errorState;
    public int filledColor = Color.WHITE;
    public int errorColor = Color.RED;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinNumberIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(filledColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        ringPaint.setColor(filledColor);
    }

    /**
     * The gesture manager the row belongs to (set by GestureViewManager.applyViewState); while its
     * input is disabled (locked out) the filled dots draw in errorColor.
     */
    public gesture.PatternViewListener resultCallback;

    public void setResultCallback(gesture.PatternViewListener callback) {
        resultCallback = callback;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
        if (index > dotCount) {
            dotCount = index;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotCount <= 0) {
            return;
        }
        float slot = (float) getWidth() / dotCount;
        float radius = Math.min(slot, getHeight()) / 4f;
        boolean locked = resultCallback != null && resultCallback.isLockedState();
        paint.setColor(errorState || locked ? errorColor : filledColor);
        for (int i = 0; i < dotCount; i++) {
            float cx = slot * i + slot / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, radius, i < currentIndex ? paint : ringPaint);
        }
    }
}

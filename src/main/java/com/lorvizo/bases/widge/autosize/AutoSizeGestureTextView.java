/*
 * Text view with gesture handling that picks, after every measure pass and every text change, the
 * largest font size between a configured minimum and maximum at which the text still fits in the
 * padded width multiplied by the line count. The constructor reads the bounds, step and line
 * count. onMeasure and onTextChanged both pass the current text to fitTextSize and apply its pixel
 * result.
 */
package com.lorvizo.bases.widge.autosize;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import veldaren.calculatorvault.photovault.hider.R;

import com.talvelor.gesture.view.textview.GestureChangeTextView;

public class AutoSizeGestureTextView extends GestureChangeTextView {


    public float stepSize;
    public float minTextSize;
    public float maxTextSize;
    public int maxLines;


    public AutoSizeGestureTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = getContext().obtainStyledAttributes(attrs, DeviceInfo.autoSizeGestureTextView);
        try {
            // Styled attribute indices are 0 line count, 1 maximum, 2 minimum and 3 step; the
            // dimension defaults are truncated to whole pixels.
            maxTextSize = array.getDimension(1, (int) getContext().getResources().getDimension(R.dimen.sp_18));
            minTextSize = array.getDimension(2, (int) getContext().getResources().getDimension(R.dimen.sp_10));
            stepSize = array.getDimension(3, (int) getContext().getResources().getDimension(R.dimen.dp_1));
            maxLines = array.getInt(0, 1);
            maxLines = maxLines <= 0 ? 1 : maxLines;
        } finally {
            array.recycle();
        }

    }


    /**
     * Steps the text size up from the minimum and returns the last size at which
     * the text still fits the measured width times the line count.
     */
    public float fitTextSize(String text) {
        maxTextWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) * maxLines;

        // Before the first layout the measured width is 0, so the current size is kept; the same
        // happens when the maximum does not exceed the minimum.
        if (maxTextWidth <= 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }
        float startSize;
        float nextSize;
        float step = 0f;
        textPaint.set(getPaint());

        // The first pass steps by 0, so the minimum itself is tested first. With min 10, max 18,
        // step 1 and text that fits at 13 but not at 14, the result is 13; text too wide even at
        // 10 still gets 10.
        for (startSize = minTextSize; startSize < maxTextSize; startSize = nextSize) {
            nextSize = Math.min(step + startSize, maxTextSize);
            textPaint.setTextSize(nextSize);

            if (textPaint.measureText(text) > maxTextWidth) {
                return startSize;
            }

            step = stepSize;
        }

        return startSize;
    }

    public int maxTextWidth = 0;

    public final Paint textPaint = new Paint();

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(getText()
                .toString()));
    }


    @Override
    public void onTextChanged(CharSequence text, int start, int before,
                                 int after) {
        super.onTextChanged(text, start, before, after);
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                fitTextSize(text.toString()));
    }

}

/*
 * Shape text view that fits its font size to its content. fitTextSize walks upward from the
 * minimum size in fixed steps and stops at the last size whose single-line text width stays within
 * the padded width times maxLines. The pixel result is applied after super.onMeasure and after
 * each text change, using the most recently measured width.
 */
package com.lorvizo.bases.widge.autosize;

import styles.DeviceInfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import veldaren.calculatorvault.photovault.hider.R;

import com.lorvizo.bases.widge.shape.ShapeTextView;

public class AutoSizeTextView extends ShapeTextView {


    public float stepSize;
    public float minTextSize;
    public float maxTextSize;
    public int maxLines;


    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray array = getContext().obtainStyledAttributes(attrs, DeviceInfo.autoSizeTextView);

        try {
            maxTextSize = array.getDimension(1, (int) getContext().getResources().getDimension(R.dimen.sp_18));
            minTextSize = array.getDimension(2, (int) getContext().getResources().getDimension(R.dimen.sp_10));
            stepSize = array.getDimension(3, (int) getContext().getResources().getDimension(R.dimen.dp_1));
            maxLines = array.getInt(0, 1);
            // Non-positive line counts from XML are clamped to 1, so the width budget stays above
            // zero whenever the view has width.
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

        if (maxTextWidth <= 0 || maxTextSize <= minTextSize) {
            return getTextSize();
        }
        float startSize;
        float nextSize;
        float step = 0f;
        // Copying the view's paint gives the same typeface for measuring, while size trials on the
        // copy leave the paint used for drawing untouched.
        textPaint.set(getPaint());

        for (startSize = minTextSize; startSize < maxTextSize; startSize = nextSize) {
            nextSize = Math.min(step + startSize, maxTextSize);
            textPaint.setTextSize(nextSize);

            // Returning startSize, the previous trial, gives the last size that fit; when the loop
            // ends without overflow, startSize equals maxTextSize.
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
        // Sizes come from getDimension in pixels, hence the pixel unit here.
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

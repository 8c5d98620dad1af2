package com.talvelor.gesture.view.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Tip line above a pattern or PIN pad. It shows the normal text, or after a wrong or
 * to-be-confirmed entry the confirm/error text (plus an optional confirm suffix) in the error
 * colour, shaking when asked to animate. Text ids of 0 leave the text as it is.
 */
public class GestureChangeTextView extends AppCompatTextView {
    public int normalTextRes;
    public int confirmErrorTextRes;
    public String confirmText = "";
    public int errorColorRes;
    public ColorStateList normalColors;

    public GestureChangeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureChangeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColors = getTextColors();
    }

    public void setNormalText(int textRes) {
        normalTextRes = textRes;
        if (textRes != 0) {
            setText(textRes);
        }
    }

    public void setConfirmErrorText(int textRes) {
        confirmErrorTextRes = textRes;
    }

    public void setConfirmText(String text) {
        confirmText = text == null ? "" : text;
    }

    public void setErrorColor(int colorRes) {
        errorColorRes = colorRes;
    }

    /**
     * showConfirm true shows the confirm/error text in the error colour; false goes back to the
     * normal text and colour.
     */
    public void updateState(boolean showConfirm, boolean animate) {
        if (showConfirm) {
            if (confirmErrorTextRes != 0) {
                setText(getContext().getString(confirmErrorTextRes) + confirmText);
            }
            if (errorColorRes != 0) {
                setTextColor(ContextCompat.getColor(getContext(), errorColorRes));
            }
            if (animate) {
                TranslateAnimation shake = new TranslateAnimation(0, 12, 0, 0);
                shake.setDuration(400);
                shake.setInterpolator(new CycleInterpolator(3));
                startAnimation(shake);
            }
        } else {
            if (normalTextRes != 0) {
                setText(normalTextRes);
            }
            setTextColor(normalColors);
        }
    }
}

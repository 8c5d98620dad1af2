/*
 * A right-aligned, single-line calculator display that picks its own font size to fit its width.
 * onMeasure and onTextChanged both apply the result of computeFitTextSize. In mode 1 with state 1,
 * onTextChanged also plays a 400 ms scale-and-shift animation whenever the size changes.
 * applyMode(2) freezes the size by collapsing the size range. onResult just replaces the text,
 * which runs the same text-changed path.
 */
package com.lorvizo.calculator.password.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.CalInputCallback;
import app.callback.ResultCallback;

import veldaren.calculatorvault.photovault.hider.R;

public class CalEditText extends AppCompatEditText implements CalInputCallback, ResultCallback {
    /**
     * Usable text width: the measured width minus horizontal padding. It is computed the first
     * time it comes out positive and reused after that.
     */
    public int cachedWidth = 0;
    public AnimatorSet currentAnimator;
    public float maxTextSize;
    public final Paint measurePaint;
    public float minTextSize;
    /**
     * Mode 1 lets the size fit and animate; applyMode(2) fixes the size.
     */
    public int mode;
    public int state;
    public float sizeStep;
    public int textColor;

    public CalEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.state = 1;
        this.mode = 1;
        this.measurePaint = new Paint();
        this.textColor = 0;
        this.maxTextSize = getContext().getResources().getDimension(R.dimen.sp_64);
        float minSize = getContext().getResources().getDimension(R.dimen.sp_32);
        this.minTextSize = minSize;
        // The step is half the range, so fitting tries at most two sizes above the minimum. For
        // example, with max 64 px and min 32 px, the candidates are 48 and 64.
        this.sizeStep = (this.maxTextSize - minSize) / 2.0f;
        this.textColor = getCurrentTextColor();
        setSingleLine(true);
        setCursorVisible(false);
        setIncludeFontPadding(false);
        setBackgroundColor(0);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // This callback refuses to create an action mode, so no copy or paste toolbar appears on
        // selection.
        setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
    }

    @Override
    public void onResult(String result, String trackResult, boolean lastStringIsNumber, boolean isCalculated) {
        setText(result);
    }

    @Override
    public void onError(String content) {
    }

    // Largest size between min and max, grown in steps, at which the text still fits the width.
    public float computeFitTextSize(String text) {
        if (this.cachedWidth <= 0) {
            this.cachedWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        }
        int availableWidth = this.cachedWidth;
        // Before layout the width is unknown, and in fixed mode min equals max. In either case the
        // current size is kept.
        if (availableWidth <= 0 || this.maxTextSize <= this.minTextSize) {
            return getTextSize();
        }
        this.measurePaint.set(getPaint());
        // Starting from the minimum means text that is too long still gets the minimum size, never
        // anything smaller.
        float size = this.minTextSize;
        while (size < this.maxTextSize) {
            float nextSize = Math.min(this.sizeStep + size, this.maxTextSize);
            this.measurePaint.setTextSize(nextSize);
            // With max 64, min 32 and step 16, a text that fits at 48 but not at 64 breaks on the
            // second pass and returns 48.
            if (this.measurePaint.measureText(text) > availableWidth) {
                break;
            }
            size = nextSize;
        }
        return size;
    }

    public void applyMode(int newMode) {
        if (2 == newMode) {
            // With both ends set to the current size, computeFitTextSize returns that size
            // unchanged.
            this.minTextSize = getTextSize();
            this.maxTextSize = this.minTextSize;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.maxTextSize);
        this.mode = newMode;
        setMinHeight(getLineHeight());
    }

    @Override
    public void onDetachedFromWindow() {
        AnimatorSet animatorSet = this.currentAnimator;
        // end() rather than cancel leaves the scale at 1 and the translation at 0.
        if (animatorSet != null && animatorSet.isRunning()) {
            this.currentAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Editable text = getText();
        if (text == null) {
            return;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, computeFitTextSize(text.toString()));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        int length = charSequence.length();
        if (getSelectionStart() != length || getSelectionEnd() != length) {
            setSelection(length);
        }
        // textSize holds the size before refitting, so the comparison below tells whether
        // refitting changed it.
        float textSize = getTextSize();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, computeFitTextSize(charSequence.toString()));
        if (this.mode != 1 || this.state != 1 || textSize == getTextSize()) {
            return;
        }
        // Animating the scale from old/new back to 1 shows the text at its old size, then eases it
        // into the new one. Going from 64 to 48, for example, starts at a scale of about 1.33.
        float scale = textSize / getTextSize();
        // The scale pivots at the centre. Starting the shift at (half width minus right padding)
        // times (1 - scale) keeps the right edge, less padding, fixed for the whole animation.
        float measuredWidth = (getMeasuredWidth() / 2.0f) - getPaddingRight();
        float shiftFactor = 1.0f - scale;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, new float[]{scale, 1.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, new float[]{scale, 1.0f});
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, new float[]{measuredWidth * shiftFactor, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationAnimator);
        animatorSet.setDuration(400L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        this.currentAnimator = animatorSet;
    }

    public void setState(int newState) {
        if (this.state == newState) {
            return;
        }
        this.state = newState;
    }

    public static class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
        }
    }
}

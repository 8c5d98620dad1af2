/*
 * Connects the keypad to two CalEditText displays. Each controller result becomes either a
 * password callback or an animated move of the result into the input line. onFinishInflate finds
 * the input, result and keypad views, lets the input fit its size while fixing the result's size,
 * and registers the input as the controller's display and this component as its listener. The
 * setters below reach the controller through calcLayout, so they require onFinishInflate to have
 * run.
 */
package com.lorvizo.calculator.password.view;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import veldaren.calculatorvault.photovault.hider.R;

import app.animation2.CalculationTextColorListener;
import app.animation2.CalculationTextMoveListener;
import calc.CalculatorController;
import app.callback.PasswordCallback;
import app.callback.PasswordCallback2;
import app.callback.ResultCallback;

public class CalculationComponent extends ConstraintLayout implements ResultCallback {
    public CalViewGroup calcLayout;
    public CalEditText inputView;
    public PasswordCallback2 passwordCallback;
    public CalEditText resultView;
    public AnimatorSet animatorSet = null;

    @Override
    public void onError(String content) {
    }

    public CalculationComponent(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onResult(String result, String trackResult, boolean lastStringIsNumber, boolean isCalculated) {
        // When the last entry is a number, the result goes to passwordCallback and nothing is
        // shown or animated. With no callback set, the result is dropped.
        if (lastStringIsNumber) {
            PasswordCallback2 passwordCallback2 = this.passwordCallback;
            if (passwordCallback2 != null) {
                passwordCallback2.onPassword(result);
                return;
            }
            return;
        }
        this.resultView.setText(result);
        // An empty result just clears the result view, with no animation.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        CalEditText calEditText = this.inputView;
        EditText editText = this.resultView;
        ValueAnimator.AnimatorUpdateListener calculationTextColorListener = new CalculationTextColorListener(this);
        // Ratio of the size the input would pick for this result to the result view's fixed size.
        // Scaling to it makes the result look the way it will in the input.
        float computeFitTextSize = calEditText.computeFitTextSize(result) / editText.getTextSize();
        // This uses the same right-edge anchoring as CalEditText.onTextChanged: combined with the
        // centre pivot, the shift keeps the right edge, less padding, in place.
        float width = (1.0f - computeFitTextSize) * ((editText.getWidth() / 2.0f) - editText.getPaddingRight());
        // Difference between the two views' vertical centres, so the result ends centred on the
        // input line.
        float height = calEditText.getHeight() / 2.0f + calEditText.getTop() - editText.getHeight() / 2.0f - editText.getTop();
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(editText.getCurrentTextColor()), Integer.valueOf(calEditText.getCurrentTextColor()));
        colorAnimator.addUpdateListener(calculationTextColorListener);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(editText, View.SCALE_X, computeFitTextSize);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(editText, View.SCALE_Y, computeFitTextSize);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(editText, View.TRANSLATION_X, width);
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(editText, View.TRANSLATION_Y, height);
        // At the same time the input moves up by its bottom coordinate, which puts its bottom edge
        // at the top of this layout.
        ObjectAnimator inputMoveAnimator = ObjectAnimator.ofFloat(calEditText, View.TRANSLATION_Y, -calEditText.getBottom());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(colorAnimator, scaleXAnimator, scaleYAnimator, translationXAnimator, translationYAnimator, inputMoveAnimator);
        animatorSet.setDuration(400L);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        this.animatorSet = animatorSet;
        animatorSet.addListener(new CalculationTextMoveListener(this, result));
        this.animatorSet.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AnimatorSet animatorSet = this.animatorSet;
        // Ending a running animation before the touch is handled jumps it to its final state, so a
        // new key press never overlaps the move.
        if (animatorSet != null && animatorSet.isRunning()) {
            this.animatorSet.end();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null && animatorSet.isRunning()) {
            this.animatorSet.end();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.inputView = (CalEditText) findViewById(R.id.cal_edit_input);
        this.resultView = (CalEditText) findViewById(R.id.cal_edit_result);
        this.calcLayout = (CalViewGroup) findViewById(R.id.cal_layout);
        this.inputView.applyMode(1);
        this.resultView.applyMode(2);
        // Both assignments reach the same controller, because getTextProgressing creates it only
        // once.
        this.calcLayout.getTextProgressing().display = this.inputView;
        this.calcLayout.getTextProgressing().listener = this;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    public void setCalTextLimitCallback(PasswordCallback passwordCallback) {
        this.calcLayout.getTextProgressing().passwordCallback = passwordCallback;
    }

    public void setChangeToPasswordMode(int passwordLength) {
        CalculatorController textProgressing = this.calcLayout.getTextProgressing();
        // The controller reads these fields; the length is stored as given, with no checks.
        textProgressing.passwordMode = true;
        textProgressing.passwordLength = passwordLength;
    }

    public void setPasswordCallback(PasswordCallback2 passwordCallback) {
        this.passwordCallback = passwordCallback;
    }

    public void clearResult() {
        // Clears the input through the controller, which owns the display text, rather than
        // editing the views directly.
        this.calcLayout.getTextProgressing().resetInput("");
    }

}

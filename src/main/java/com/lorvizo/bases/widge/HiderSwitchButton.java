package com.lorvizo.bases.widge;

import styles.DeviceInfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

import veldaren.calculatorvault.photovault.hider.R;

import res.ResourceUtils;

import app.widget.SwitchClickListener;

/**
 * A compound button drawn as a switch: a rounded track and a round button.
 * Changing the state with {@link #setCheckedAnimated(boolean)} animates the button
 * position and the track color.
 * Touch events are ignored while the view is disabled or not clickable.
 */
public class HiderSwitchButton extends AppCompatCheckBox {

    public static final int DEFAULT_STATE = 0;

    /**
     * Color gradient factor for background. 1 for background color painted
     * {@link #backgroundColorChecked}. 0 for background color painted
     * {@link #backgroundColorUnchecked}.
     */
    public float colorGradientFactor = 1;
    /**
     * Difference from button center in pixels.
     */
    public float buttonCenterXOffset;
    /**
     * Background color.
     */
    public int backgroundColorChecked, backgroundColorUnchecked;
    /**
     * Color that button will change during animation/displaying.
     */
    public int buttonColor = Color.WHITE;
    /**
     * {@link Paint} instance for drawing.
     */
    public Paint strokePaint;
    /**
     * {@link RectF} for drawing.
     */
    public RectF trackRect;
    /**
     * Ratio of the button diameter to the view height.
     */
    public float sizeRatio;

    /**
     * Radius of a button in pixels.
     */
    public float circleRadius;
    /**
     * Started animation duration in milliseconds
     */
    public long animateDuration = 100;

    public float padding;

    public HiderSwitchButton( Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = getContext().obtainStyledAttributes(attrs, DeviceInfo.hiderSwitchButtonAttrs);
        try {
            // By default the button diameter is about 45% of the view height. If a read throws,
            // the fields read after it stay 0, for example a fully transparent track color.
            sizeRatio = a.getFloat(2, 0.4545f);
            padding = a.getDimension(1, ResourceUtils.getDimension(context, R.dimen.dp_6));
            backgroundColorUnchecked = a.getColor(3, Color.parseColor("#687293"));
            backgroundColorChecked = a.getColor(0, Color.parseColor("#3D3AF9"));
        } catch (Exception e) {
            // ignored
        } finally {
            a.recycle();
        }
        // Removes the platform check mark and background so only the shapes from onDraw are
        // visible.
        setButtonDrawable(null);
        setBackgroundResource(0);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        trackRect = new RectF();
        // setOnClickListener also marks the view clickable.
        if (!isClickable() || !isEnabled()) {
            SwitchClickListener clickListener = new SwitchClickListener(this, 100);
            setOnClickListener(clickListener);
        }
    }

    private int getCircleRadius() {
        // Example: height 110 px with ratio 0.4545 gives round(24.9975) = 25 px radius.
        return Math.round(getMeasuredHeight() * sizeRatio / 2f);
    }

    /**
     * Get pixel color from blending 2 given colors
     *
     * @param factor     Blending ratio. Closer to 0 means closer to color1, closer to 1
     *                   means closer to color2
     * @param colorStart Color 1
     * @param colorEnd   Color 2
     * @return Pixel color
     */
    public final int blendColor(float factor,  int colorStart,  int colorEnd) {
        int r0 = Color.red(colorStart);
        int g0 = Color.green(colorStart);
        int b0 = Color.blue(colorStart);
        int a0 = Color.alpha(colorStart);
        int r1 = Color.red(colorEnd);
        int g1 = Color.green(colorEnd);
        int b1 = Color.blue(colorEnd);
        int a1 = Color.alpha(colorEnd);
        // Each channel moves linearly and is truncated. For example, factor 0.5 from 0 to 255
        // gives 127.
        int a = (int) (a0 + factor * (a1 - a0));
        int r = (int) (r0 + factor * (r1 - r0));
        int g = (int) (g0 + factor * (g1 - g0));
        int b = (int) (b0 + factor * (b1 - b0));
        return Color.argb(a, r, g, b);
    }

    /**
     * Sets checked animation duration in milliseconds;
     *
     * @param animateDuration new duration in milliseconds;
     */
    public void setAnimateDuration(long animateDuration) {
        this.animateDuration = animateDuration;
    }

    /**
     * Sets the checked state and starts the toggle animation if the state changed.
     *
     * @param checked New checked state
     */
    public void setCheckedAnimated(boolean checked) {
        // Does nothing when the state is unchanged, so no animation starts.
        if (isChecked() == checked) {
            return;
        }
        setChecked(checked);
        startToggleAnimation();
    }

    /**
     * Sets the checked state without animation.
     *
     * @param isChecked New checked state
     */
    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
    }

    /**
     * Set {@link #colorGradientFactor} as float value from 0 to 1.
     *
     * @param colorGradientFactor float value from 0 to 1. 0 - unchecked, 1 - checked
     */
    public void setColorGradientFactor(float colorGradientFactor) {
        this.colorGradientFactor = colorGradientFactor;
    }

    /**
     * Starts the button position and track color animation.
     */
    public final void startToggleAnimation() {
        // Distance between the two rest positions of the button center, e.g. width 200, stroke 5,
        // radius 25, padding 12 gives 200 - 20 - 50 - 24 = 106. Stroke width and circleRadius are
        // taken from the last onDraw.
        float endBtnPos = getMeasuredWidth() - strokePaint.getStrokeWidth() * 4 - circleRadius * 2 - padding * 2;
        AnimatorSet set = new AnimatorSet();
        // The state has already flipped, so the offset runs from the full distance to 0 and the
        // button slides from the old side to the new one. The property name resolves to
        // setButtonCenterXOffset by reflection, so renaming that setter stops the animation.
        ObjectAnimator buttonPositionAnimator = ObjectAnimator.ofFloat(this, "buttonCenterXOffset", endBtnPos, 0);
        buttonPositionAnimator.setDuration(animateDuration);
        buttonPositionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only this animator redraws. The color change shows on the frames it triggers.
                invalidate();
            }
        });
        buttonPositionAnimator.start();
        // Resolves to setColorGradientFactor by reflection. Factor 0 draws the previous state's
        // color and 1 draws the current one.
        ObjectAnimator colorAnimator = ObjectAnimator.ofFloat(this, "colorGradientFactor", 0, 1);
        colorAnimator.setDuration(animateDuration);
        set.play(buttonPositionAnimator).with(colorAnimator);
        set.start();
    }


    @Override
    public void onDraw( Canvas canvas) {
        super.onDraw(canvas);

		/*
		 * DRAW TRACK
		 */
        strokePaint.setStrokeWidth(getMeasuredWidth() / 40f);
        // The default factor 1 means that outside an animation the track shows the current state's
        // color.
        if (isChecked()) {
            strokePaint.setColor(blendColor(colorGradientFactor, backgroundColorUnchecked, backgroundColorChecked));
        } else {
            strokePaint.setColor(blendColor(colorGradientFactor, backgroundColorChecked, backgroundColorUnchecked));
        }

        // Stroke width is 1/40 of the view width, e.g. 5 px for 200 px. It insets the track, and
        // twice that amount insets the button.
        trackRect.set(strokePaint.getStrokeWidth(), strokePaint.getStrokeWidth(),
                getMeasuredWidth() - strokePaint.getStrokeWidth(), getMeasuredHeight() - strokePaint.getStrokeWidth());
        // A corner radius equal to the height is clamped to half the rect, giving fully round
        // ends.
        canvas.drawRoundRect(trackRect, getMeasuredHeight(), getMeasuredHeight(), strokePaint);

		/*
		 * DRAW BUTTON
		 */
        strokePaint.setColor(buttonColor);
        circleRadius = getCircleRadius();
        float buttonCenterXPos;
        if (isChecked()) {
            // When checked, the offset is measured inward from the right rest position. When
            // unchecked, it is measured from the left one.
            buttonCenterXPos = (getMeasuredWidth() - circleRadius - strokePaint.getStrokeWidth() - strokePaint.getStrokeWidth() - buttonCenterXOffset - padding);
        } else {
            buttonCenterXPos = (circleRadius + strokePaint.getStrokeWidth() + strokePaint.getStrokeWidth() + buttonCenterXOffset +
                    padding);
        }
        canvas.drawCircle(buttonCenterXPos,  getMeasuredHeight() / 2f, circleRadius, strokePaint);

    }

    @Override
    public boolean onTouchEvent( MotionEvent event) {
        // Disable action if HiderSwitchButton is disabled
        if (!isEnabled() || !isClickable()) {
            // Returning false leaves the event unconsumed, so touch does not toggle the state.
            return false;
        }
        return super.onTouchEvent(event);
    }


    public void setBackgroundColorChecked(int backgroundColorChecked) {
        this.backgroundColorChecked = backgroundColorChecked;
    }

    public void setBackgroundColorUnchecked(int backgroundColorUnchecked) {
        this.backgroundColorUnchecked = backgroundColorUnchecked;
    }

    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonCenterXOffset(float buttonCenterXOffset) {
        this.buttonCenterXOffset = buttonCenterXOffset;
    }


}

/*
 * Shows a guide overlay. It dims the whole layout and cuts a transparent circle over targetView,
 * and it consumes taps everywhere except over the target's bounds. When the layout is inflated, it
 * finds its child views by id, slides the container's children in from the right one after
 * another, and scales and fades the background view in. Nothing is drawn and every touch passes
 * through until targetView is assigned.
 */
package com.lorvizo.gallery.widge.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import veldaren.calculatorvault.photovault.hider.R;

public class GuideFrameLayout extends FrameLayout {

    public Paint clearPaint;
    public Rect targetRect;
    public View arrowView;
    public View bgView;
    public View textView;
    public ViewGroup containerView;

    public View faceView;
    public View targetView;

    public GuideFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // PorterDuff CLEAR only leaves transparent pixels on a software layer; under hardware
        // acceleration it draws opaque black instead of a hole.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // FrameLayout skips onDraw by default, so this flag is needed for the dimming and the
        // cut-out to appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (targetView == null) return;
        // Dim the screen and punch a transparent circle over the target view
        canvas.drawColor(Color.parseColor("#b3000000"));
        // The circle's radius is half the target's measured width, and that same half-width is
        // used to offset both the x and y centre.
        int px = targetView.getMeasuredWidth() / 2;
        canvas.drawCircle(targetView.getX() + px, targetView.getY() + px, px, clearPaint);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        faceView = findViewById(R.id.guide_face);
        arrowView = findViewById(R.id.guide_arrow);
        bgView = findViewById(R.id.guide_bg);
        textView = findViewById(R.id.guide_text);
        containerView = findViewById(R.id.guide_container);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(getAnimationSetFromRight());
        // Each child starts its slide 0.1 of the animation's duration after the previous one, in
        // child order.
        layoutAnimationController.setDelay(0.1f);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        containerView.setLayoutAnimation(layoutAnimationController);
        containerView.scheduleLayoutAnimation();

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(bgView, "scaleX", 0.f, 1.f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(bgView, "alpha", 0.f, 1.f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(bgView, "scaleY", 0.f, 1.f);
        // The background scales up on both axes and fades in together over 380 ms, after a 120 ms
        // delay.
        animatorSet.setStartDelay(120);
        animatorSet.playTogether(animatorScaleX, animatorScaleY, animatorY);
        animatorSet.setDuration(380);
        animatorSet.start();
    }

    public static AnimationSet getAnimationSetFromRight() {
        AnimationSet animationSet = new AnimationSet(true);
        // Each step's values are fractions of the animated view's own width. The first step runs
        // from 1 to -0.1 over 0–400 ms, then from -0.1 to 0.1 over 400–450 ms, then from 0.1 to 0
        // over 450–500 ms, with the start offsets chaining the three steps.
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setDuration(400);
        slideIn.setStartOffset(0);
        TranslateAnimation swingBack = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        swingBack.setStartOffset(400);
        swingBack.setInterpolator(new DecelerateInterpolator());
        swingBack.setDuration(50);
        TranslateAnimation settle = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        settle.setStartOffset(450);
        settle.setInterpolator(new DecelerateInterpolator());
        settle.setDuration(50);
        animationSet.addAnimation(slideIn);
        animationSet.addAnimation(swingBack);
        animationSet.addAnimation(settle);
        return animationSet;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (targetView == null) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            // The target's bounds are cached on the first press and not recomputed while this view
            // stays alive.
            if (targetRect == null) {
                targetRect = new Rect(targetView.getLeft(), targetView.getTop(), targetView.getLeft() + targetView.getMeasuredWidth(), targetView.getTop() + targetView.getHeight());
            }
            // Consume touches outside the target so only the target stays reachable
            return !targetRect.contains((int) event.getX(), (int) event.getY());
        } else {
            // Other actions such as MOVE and UP go to the default FrameLayout handling.
            return super.onTouchEvent(event);
        }
    }
}

/*
 * Lottie view whose drawing failures are reported instead of propagated.
 */
package com.lorvizo.bases.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import crash.CrashReporter;

public class SafeLottieAnimationView extends LottieAnimationView {
    public SafeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // An exception thrown while drawing is recorded with the crash reporter and swallowed, so
        // it does not leave the draw pass.
        try {
            super.draw(canvas);
        }catch (Exception e){
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}

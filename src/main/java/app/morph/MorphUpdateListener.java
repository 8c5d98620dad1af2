/*
 * Moves the morph's current point along a straight line as the animator advances, then redraws the
 * view.
 */
package app.morph;

import android.animation.ValueAnimator;

public class MorphUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PathMorphView view;
    public final MorphState state;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public MorphUpdateListener(PathMorphView view, MorphState state, float startX, float endX, float startY, float endY) {
        this.view = view;
        this.state = state;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values. Example: progress 0.25 from startX 0 to endX 100
        // gives currentX 25.
        float value = (Float) animation.getAnimatedValue();
        float progress = value;
        this.state.currentX = (startX * (1.0f - progress)) + (endX * progress);
        this.state.currentY = (startY * (1.0f - progress)) + (endY * progress);
        view.invalidate();
    }
}

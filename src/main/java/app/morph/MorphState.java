/*
 * Mutable state that one morph shares with its starter and its animator listeners.
 */
package app.morph;

import android.animation.ValueAnimator;

public class MorphState {
    public ValueAnimator animator;

    public float currentX = Float.MIN_VALUE;
    public float currentY = Float.MIN_VALUE;
    public float progress;
}

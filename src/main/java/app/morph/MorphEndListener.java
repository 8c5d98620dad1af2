/*
 * Clears the shared MorphState's animator reference when the morph animation ends, so the state no
 * longer holds a finished animator.
 */
package app.morph;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class MorphEndListener extends AnimatorListenerAdapter {
    public final MorphState state;

    public MorphEndListener(PathMorphView view, MorphState state) {
        this.state = state;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        state.animator = null;
    }
}

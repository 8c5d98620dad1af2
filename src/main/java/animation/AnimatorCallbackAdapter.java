/*
 * Forwards an Animator's start and end events to an AnimationStateCallback, so animation code can
 * report its state without implementing the whole listener interface.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationStateCallback target;
    
    public AnimatorCallbackAdapter(AnimationStateCallback target) {
        super();
        this.target = target;
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        target.onEnd();
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        target.onStart();
    }
}

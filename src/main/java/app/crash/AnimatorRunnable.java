package app.crash;

import android.animation.ValueAnimator;

import ratedialog.RippleResetListener;


/**
 * Runs one of several small tasks on {@link #target} and {@link #argument}, chosen by {@link #action}.
 */
public final class AnimatorRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public AnimatorRunnable(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 1:
                int i = RippleResetListener.ZERO;
                ((ValueAnimator) this.target).start();
                ((ValueAnimator) this.argument).start();
                return;
        }
    }
}

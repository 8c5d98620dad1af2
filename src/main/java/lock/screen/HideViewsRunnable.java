/*
 * Stops the lock window's intro animation early if it is still running. Before cancelling, it
 * forces the hider icon and slogan back to full opacity so they are not left half-faded. The
 * fingerprint icon gets the same treatment only when hideIconTip is set. An animation that has
 * already ended is left untouched.
 */
package lock.screen;

import android.animation.AnimatorSet;

import com.lorvizo.lock.databinding.LockNewWindowAppBinding;

/**
 * Restores the icon alphas and cancels the animation if it is still running.
 */
public final class HideViewsRunnable implements Runnable {
  public final AnimatorSet animatorSet;
  public final LockNewWindowAppBinding binding;
  public final boolean hideIconTip;

  public HideViewsRunnable(
      AnimatorSet animatorSet, LockNewWindowAppBinding binding, boolean hideIconTip) {
    this.animatorSet = animatorSet;
    this.binding = binding;
    this.hideIconTip = hideIconTip;
  }

  @Override
  public final void run() {
    AnimatorSet animatorSet = this.animatorSet;
    LockNewWindowAppBinding binding = this.binding;
    boolean hideIconTip = this.hideIconTip;
    if (animatorSet.isRunning()) {
      binding.hiderIcon.setAlpha(1.0f);
      binding.lockSlogan.setAlpha(1.0f);
      if (hideIconTip) {
        binding.fingerprintIcon.setAlpha(1.0f);
      }
      animatorSet.cancel();
    }
  }
}

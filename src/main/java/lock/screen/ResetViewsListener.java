/*
 * When the intro animation ends, returns the hider icon to its start pose, undoing the move and
 * shrink applied by UnlockAnimationListener. It also shows the small logo, app name and close
 * flag. When showDots is set, it makes the fingerprint icon fully opaque.
 */
package lock.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ResetViewsListener extends AnimatorListenerAdapter {
  public final LockIconProvider binding;
  /**
   * Comes from UnlockAnimationListener's animateAlpha.
   */
  public final boolean showDots;

  public ResetViewsListener(LockIconProvider binding, boolean showDots) {
    this.binding = binding;
    this.showDots = showDots;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // Reset the hider icon to its initial state.
    binding.binding.hiderIcon.setAlpha(0);
    // Zero translation and scale 1 undo the shift and the 0.25 scale of the intro set.
    binding.binding.hiderIcon.setTranslationX(0);
    binding.binding.hiderIcon.setTranslationY(0);
    binding.binding.hiderIcon.setScaleX(1.0f);
    binding.binding.hiderIcon.setScaleY(1.0f);

    if (showDots) {
      binding.binding.fingerprintIcon.setAlpha(1);
    }
    binding.binding.smallLogoIcon.setVisibility(View.VISIBLE);
    binding.binding.smallAppName.setVisibility(View.VISIBLE);
    binding.binding.ivCloseLockFlag.setVisibility(View.VISIBLE);
    }
}

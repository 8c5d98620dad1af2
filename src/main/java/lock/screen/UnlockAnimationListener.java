/*
 * When the first intro animation ends, builds and starts two animator sets on the lock window
 * binding. One moves the hider icon toward the top corner, shrinks it to a quarter and fades the
 * slogan. The other fades the bottom icon, lock container and ad container after a delay. Both
 * sets are stored in the provider's animators list, and the first one resets the views through
 * ResetViewsListener when it ends. startFingerprintOrLock is called afterwards in every case, even
 * when building the animations threw.
 */
package lock.screen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import veldaren.calculatorvault.photovault.hider.R;

import app.animation.AnimatorFactory;
import app.animation.GalleryUtils;
import app.lockwindow.view.LockWindow;
import res.ResourceUtils;
import locale.LocaleHelper;

/**
 * Moves the hider icon away and fades in the lock keys and the bottom views once the intro
 * animation ends.
 */
public class UnlockAnimationListener extends AnimatorListenerAdapter {
  public final LockIconProvider binding;
  public final boolean animateAlpha;
  public final LockWindow callback;

  public UnlockAnimationListener(LockIconProvider binding, boolean animateAlpha, LockWindow callback) {
    this.binding = binding;
    this.animateAlpha = animateAlpha;
    this.callback = callback;
  }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        final LockIconProvider provider = binding;
        boolean restoreFingerprint = animateAlpha;
        try {
      float translationX;
      // In right-to-left layouts the icon moves right by its left offset, otherwise left by it;
      // for an icon whose left is 300 px this gives +300 or -300.
      if (LocaleHelper.isRightToLeft()) {
          translationX = (float) provider.binding.hiderIcon.getLeft();
      } else {
          translationX = (float) (-provider.binding.hiderIcon.getLeft());
      }
            // Moves the icon up to its parent's top and then dp_30 back down: with a top of 400 px
            // and dp_30 at 90 px the shift is -310.
            float translationY = (float) (-provider.binding.hiderIcon.getTop())
                    + ResourceUtils.getDimen(R.dimen.dp_30);
      // The static duration shortens on each run: 0 becomes 500, then 400, 300 and 200, where it
      // stays, and all later intros share it.
      if (LockIconProvider.animDuration == 0) {
        LockIconProvider.animDuration = 500;
      } else {
        int animationDurationTemp = LockIconProvider.animDuration - 100;

        if (animationDurationTemp <= 200) {
          animationDurationTemp = 200;
        }

        LockIconProvider.animDuration = animationDurationTemp;
      }
      // Hider icon translation X.
      ObjectAnimator translationXAnimator = ObjectAnimator
                    .ofFloat(provider.binding.hiderIcon, "translationX", 0, translationX);
      translationXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      translationXAnimator.setDuration(LockIconProvider.animDuration);
      // Hider icon translation Y.
      ObjectAnimator translationYAnimator = ObjectAnimator
                    .ofFloat(provider.binding.hiderIcon, "translationY", 0, translationY);
      translationYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      translationYAnimator.setDuration(LockIconProvider.animDuration);
      // Hider icon scale x and y.
      ObjectAnimator scaleAnimator = AnimatorFactory.scaleAnimator(provider.binding.hiderIcon, 1,
                    0.25f, true, LockIconProvider.animDuration, null);
      // Small text alpha
      ObjectAnimator alphaAnim = AnimatorFactory
                    .fadeAnimator(provider.binding.lockSlogan, true, 150, null);
      // Play all animations.
      AnimatorSet mmpIntroAnimatorSet = new AnimatorSet();
      mmpIntroAnimatorSet.playTogether(translationXAnimator, translationYAnimator,
                    scaleAnimator, alphaAnim);
      mmpIntroAnimatorSet.addListener(new ResetViewsListener(provider, restoreFingerprint));
      GalleryUtils.getInstance();
      AnimatorSet mAnimatorSetFade = new AnimatorSet();
      mAnimatorSetFade.playTogether(
                    AnimatorFactory.fadeAnimator(provider.binding.iconBottom, false, 0, null),
                    AnimatorFactory.fadeAnimator(provider.binding.lockLyContainer, false, 0, null),
                    AnimatorFactory.fadeAnimator(provider.binding.bottomAdContainer, false, 0, null));
      // The fade starts 100 ms before the icon move ends: with a 500 ms move it runs from 400 to
      // 600 ms, and with 200 ms from 100 to 300 ms.
      mAnimatorSetFade.setStartDelay(LockIconProvider.animDuration - 100);
      mAnimatorSetFade.setDuration(200);
      // Both sets go into provider.animators, which must be non-null here.
      provider.animators.add(mAnimatorSetFade);
      provider.animators.add(mmpIntroAnimatorSet);
      mAnimatorSetFade.start();
      mmpIntroAnimatorSet.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs whether or not the animations started.
    callback.startFingerprintOrLock();
  }
}

/*
 * Builds property animators for views: one animates alpha, the other animates scaleX and scaleY
 * together. Both apply the caller's duration, an accelerate-decelerate interpolator and an
 * optional listener. Each returns the animator unstarted, so the caller decides when to call
 * start().
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * <p>动画工厂类，用于创建各种UI动画效果</p>
 * 
 * <p><strong>功能说明：</strong></p>
 * <ul>
 *   <li>创建统一的渐显渐隐动画效果</li>
 *   <li>创建统一的缩放动画效果</li>
 *   <li>提供标准的动画参数和插值器</li>
 *   <li>支持自定义动画时长</li>
 * </ul>
 */
public class AnimatorFactory {

    public static ObjectAnimator fadeAnimator(View target, boolean fadeIn, long duration, Animator.AnimatorListener listener) {
        // Alpha runs between 1 and 0, and fadeIn chooses which of the two ends is the starting
        // value.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "alpha", new float[]{fadeIn ? 1.0f : 0.0f, fadeIn ? 0.0f : 1.0f});
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        return objectAnimator;
    }

    public static ObjectAnimator scaleAnimator(View target, float scaleX, float scaleY, boolean binOut, long duration, Animator.AnimatorListener listener) {
        // binOut picks the direction. With scaleX 0.8 and scaleY 1.0, true animates both axes from
        // 0.8 to 1.0 and false from 1.0 to 0.8, so the view always scales uniformly.
        float scaleX1 = binOut ? scaleX : scaleY;
        float scaleY1 = binOut ? scaleY : scaleX;
        PropertyValuesHolder[] propertyValuesHolders = new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", scaleX1, scaleY1),
                PropertyValuesHolder.ofFloat("scaleY", scaleX1, scaleY1)
        };

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(target, propertyValuesHolders);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(duration);
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        return objectAnimator;
    }

}

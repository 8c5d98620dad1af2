/*
 * Eases animation progress along a cubic Bézier curve with control points (0.25, 0.1) and (0.25,
 * 1); every instance delegates to one shared interpolator.
 */
package animation2;

import android.view.animation.Interpolator;

public final class EaseInterpolator implements Interpolator {
    public static final Interpolator interpolator = androidx.core.view.animation.PathInterpolatorCompat.create(0.250f, 0.100f, 0.250f, 1.000f);

    public EaseInterpolator() {
    }

    @Override
    public float getInterpolation(final float input) {
        return (interpolator.getInterpolation(input));
    }
}

/*
 * Maps progress from 0 to 1 onto a table of samples spaced evenly over that range, blending the
 * two samples around the input. Inputs at or past either end return exactly 0 or 1.
 */
package interpolator;

import android.view.animation.Interpolator;

import constraint.measure.e_2;

public abstract class LookupInterpolator implements Interpolator {

    public final float[] values;
    public final float stepSize;

    public LookupInterpolator(final float[] values) {
        this.values = values;
        stepSize = 1f / (values.length - 1);
    }

    @Override
    public float getInterpolation(final float input) {
        if (input >= 1) {
            return (1);
        }
        if (input <= 0) {
            return (0);
        }

        // With 5 values, input 0.6 gives position 2 and weight 0.4; min keeps position + 1 inside
        // the array.
        final int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        final float quantized = position * stepSize;
        final float diff = input - quantized;
        float weight = diff / stepSize;

        return e_2.c(values[position + 1], values[position], weight, values[position]);
    }
}

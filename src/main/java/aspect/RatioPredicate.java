/*
 * Accepts sizes whose width-to-height quotient lies within ratio plus or minus tolerance, both
 * ends inclusive; a ratio of 1.78 with tolerance 0.01 accepts 1920x1080, whose quotient is about
 * 1.7778.
 */
package aspect;

public class RatioPredicate implements Filters.Predicate {

    public final float ratio;
    public final float tolerance;

    public RatioPredicate(float ratio, float tolerance) {
        this.ratio = ratio;
        this.tolerance = tolerance;
    }

    @Override
    public boolean test(ImageSize size) {
        // Passing through AspectRatio.of adds each tested size's reduced ratio to the shared
        // cache.
        final float value = AspectRatio.of(size.width, size.height).getValue();
        return value >= ratio - tolerance && value <= ratio + tolerance;
    }
}

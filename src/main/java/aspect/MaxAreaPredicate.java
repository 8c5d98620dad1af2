/*
 * Accepts sizes whose width times height is at most maxArea, inclusive; a maxArea of 1000000 keeps
 * 1000x1000.
 */
package aspect;

public class MaxAreaPredicate implements Filters.Predicate {
    public final int maxArea;

    public MaxAreaPredicate(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public boolean test(ImageSize size) {
        return (size.width * size.height) <= maxArea;
    }
}

/*
 * Accepts sizes whose width times height is at least minArea, inclusive; a minArea of 1000000
 * keeps 1000x1000.
 */
package aspect;

public class MinAreaPredicate implements Filters.Predicate {
    public final int minArea;

    public MinAreaPredicate(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean test(ImageSize size) {
        return (size.width * size.height) >= minArea;
    }
}

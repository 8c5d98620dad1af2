/*
 * Builds SizeFilter objects. Single-bound width and height checks are Predicates wrapped in
 * PredicateFilter, which copies the sizes that pass into a new list. and chains filters so each
 * one narrows the output of the one before it. or runs each filter on the original list in turn
 * and keeps the first non-empty result, so it is not a union of results.
 */
package aspect;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Filters {
    public static SizeFilter maxWidth(final int value) {
        return filterBy(new Predicate() {
            @Override
            public boolean test(ImageSize size) {
                // All four bounds are inclusive, so maxWidth(1080) keeps a width of exactly 1080.
                return size.width <= value;
            }
        });
    }

    public static SizeFilter maxHeight(final int value) {
        return filterBy(new Predicate() {
            @Override
            public boolean test(ImageSize size) {
                return size.height <= value;
            }
        });
    }

    public static SizeFilter minWidth(final int value) {
        return filterBy(new Predicate() {
            @Override
            public boolean test(ImageSize size) {
                return size.width >= value;
            }
        });
    }

    public static SizeFilter minHeight(final int value) {
        return filterBy(new Predicate() {

            @Override
            public boolean test(ImageSize size) {
                return size.height >= value;
            }
        });
    }

    public static SizeFilter and(SizeFilter... filters) {
        return new AndFilter(filters);
    }

    public static SizeFilter or(SizeFilter... filters) {
        return new OrFilter(filters);
    }

    /**
     * Adapts any Predicate, such as the area or ratio predicates, into a filter.
     */
    public static SizeFilter filterBy(Predicate predicate) {
        return new PredicateFilter(predicate);
    }

    public interface Predicate {
        boolean test(ImageSize size);
    }

    public static class PredicateFilter implements SizeFilter {

        public Predicate predicate;

        public PredicateFilter(Predicate predicate) {
            this.predicate = predicate;
        }

        @Override
        public @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source) {
            // Builds a new list in the source order and leaves the source untouched.
            List<ImageSize> newList = new ArrayList<>();
            for (ImageSize size : source) {
                if (predicate.test(size)) newList.add(size);
            }
            return newList;
        }
    }

    public static class AndFilter implements SizeFilter {

        public SizeFilter[] filters;

        public AndFilter(SizeFilter[] filters) {
            this.filters = filters;
        }

        @Override
        public @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source) {
            // For [100x100, 200x50], minWidth(150) leaves [200x50], and maxHeight(60) then keeps
            // it. An empty filters array returns the source list itself.
            List<ImageSize> list = source;
            for (SizeFilter filter : filters) {
                list = filter.filter(list);
            }
            return list;
        }
    }

    public static class OrFilter implements SizeFilter {

        public SizeFilter[] filters;

        public OrFilter(SizeFilter[] filters) {
            this.filters = filters;
        }

        @Override
        public @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source) {
            List<ImageSize> list = null;
            for (SizeFilter filter : filters) {
                // Each filter gets the original source, not the previous result. If all filters
                // return empty lists, the last empty list is returned; with no filters at all, a
                // new empty list is returned.
                list = filter.filter(source);
                if (!list.isEmpty()) break;
            }
            if (list == null) list = new ArrayList<>();
            return list;
        }
    }
}

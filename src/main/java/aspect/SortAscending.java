/*
 * Sorts the given list in place by area, smallest first, and returns that same list rather than a
 * copy.
 */
package aspect;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class SortAscending implements SizeFilter {

    @Override
    public @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source) {
        Collections.sort(source);
        return source;
    }
}

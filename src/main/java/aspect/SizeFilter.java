/*
 * A step in a size-selection chain: it takes a list and returns a non-null list, either a new list
 * or the given one reordered in place.
 */
package aspect;

import androidx.annotation.NonNull;

import java.util.List;

public interface SizeFilter {

    @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source);
}

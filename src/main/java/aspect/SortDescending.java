/*
 * Sorts the list in place by ascending area and then reverses it, giving the largest area first;
 * sizes with equal areas end up in reverse of their original relative order.
 */
package aspect;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class SortDescending implements SizeFilter {

    @Override
    public @NonNull List<ImageSize> filter(@NonNull List<ImageSize> source) {
        Collections.sort(source);
        Collections.reverse(source);
        return source;
    }
}

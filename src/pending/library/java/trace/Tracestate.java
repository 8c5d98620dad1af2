/*
 * Tracestate with a list of at most 32 entries, wrapped read-only by create. Builder holds a
 * required parent, and EMPTY is the shared empty instance.
 */
package trace;

import common.Checks;

import java.util.Collections;
import java.util.List;

public abstract class Tracestate {
    public abstract List<Object> getEntries();

    public static Tracestate create(List list) {
        // A list of more than 32 entries throws IllegalStateException; exactly 32 passes, and a
        // null list fails at size().
        if ((list.size() <= 32 ? 1 : 0) == 0) {
            throw new IllegalStateException("Invalid size");
        }
        // An unmodifiable view: the caller's list is not copied, so later changes to it show
        // through.
        return new TracestateImpl(Collections.unmodifiableList(list));
    }

    public static final class Builder {
        public static final Tracestate EMPTY = Tracestate.create(Collections.emptyList());
        public final Tracestate parent;

        public Builder(Tracestate parent) {
            Checks.checkNotNull(parent, "parent");
            this.parent = parent;
        }
    }
}

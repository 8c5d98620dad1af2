// Library class: OpenCensus's context handling (io.opencensus.trace.unsafe), reached only by the
// trace/* copies. Moved here unchanged from src/pending/java/bralavio; this folder is not compiled.
package bralavio;

/** Wraps a context. */
public class ContextScope {
    /**
     * Set once in the constructor; changes produce a new scope instead.
     */
    public final zn.b_2 context;

    public ContextScope(zn.b_2 context) {
        this.context = context;
    }
}

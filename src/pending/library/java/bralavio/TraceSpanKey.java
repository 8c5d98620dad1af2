// Library class: OpenCensus's context handling (io.opencensus.trace.unsafe), reached only by the
// trace/* copies. Moved here unchanged from src/pending/java/bralavio; this folder is not compiled.
package bralavio;

import trace.l_2;

import java.util.logging.Logger;

/** Key under which the span is stored in a context. */
@Deprecated
public final class TraceSpanKey {
    public static final zn.b_2.c_2<l_2> spanKey;

    static {
        Logger contextLogger = zn.b_2.e;
        // Created once, so every lookup and store uses this same key instance.
        spanKey = new zn.b_2.c_2<>("opencensus-trace-span-key");
    }
}

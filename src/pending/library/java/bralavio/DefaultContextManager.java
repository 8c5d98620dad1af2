// Library class: OpenCensus's context handling (io.opencensus.trace.unsafe), reached only by the
// trace/* copies. Moved here unchanged from src/pending/java/bralavio; this folder is not compiled.
package bralavio;

import trace.g_2;
import trace.h_2;
import trace.l_2;

import java.util.logging.Logger;

public class DefaultContextManager implements h_2 {

    @Override
    public l_2 a(ContextScope scope) {
        zn.b_2 context = scope.context;
        zn.b_2.c_2<l_2> key = TraceSpanKey.spanKey;
        co.a_2.a(context, "context");
        zn.c_2.d_2 root = context.c.a_5;
        // A context with no root holds no entries, so the lookup is skipped and the span counts as
        // absent.
        Object value = root == null ? null : root.a(key, key.hashCode(), 0);
        l_2 span = (l_2) value;
        // Fall back to the blank span when no span is stored
        return span == null ? g_2.d : span;
    }

    @Override
    public ContextScope b() {
        Logger contextLogger = zn.b_2.e;
        zn.b_2 current = zn.b_2.d_2.a.a();
        // Falls back to zn.b_2.f when nothing is current.
        zn.b_2 context = current == null ? zn.b_2.f : current;
        return new ContextScope(context);
    }

    @Override
    public ContextScope c(final ContextScope scope, l_2 span) {
        zn.b_2 context = scope.context;
        zn.b_2.c_2<l_2> key = TraceSpanKey.spanKey;
        co.a_2.a(context, "context");
        zn.c_2.d_2 root = context.c.a_5;
        // With no root yet, starts an entry set holding only the span; otherwise entries are
        // derived from the existing root.
        zn.c_2 entries = root == null
                ? new zn.c_2<>(new zn.c_2.c_3(key, span))
                : new zn.c_2<>(root.b(key, span, key.hashCode(), 0));
        // Returns a new scope and never reassigns the one passed in.
        zn.b_2 newContext = new zn.b_2(context, entries);
        return new ContextScope(newContext);
    }
}

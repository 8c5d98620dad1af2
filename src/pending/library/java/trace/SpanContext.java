/*
 * Trace identity made of final trace id, span id and options fields. Equality and hashCode both
 * use exactly those three fields, so contexts with equal parts behave as the same map key. INVALID
 * combines the zero-valued ids with the default options.
 */
package trace;

import util.IntentUtils;
import java.util.Arrays;

public final class SpanContext {
    public final SpanId spanId;
    public static final SpanContext INVALID;
    public final TraceId traceId;
    public final TraceOptions traceOptions;

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Arrays.hashCode(new Object[]{this.traceId, this.spanId, this.traceOptions});
    }

    static {
        // An empty tracestate is obtained by wrapping Builder.EMPTY in a Builder and reading back
        // its parent, which is that same instance.
        Tracestate tracestate = new Tracestate.Builder(Tracestate.Builder.EMPTY).parent;
        INVALID = new SpanContext(TraceId.INVALID, SpanId.INVALID, TraceOptions.DEFAULT, tracestate);
    }

    @Override
    public String toString() {
        return IntentUtils.newBuilder("SpanContext{traceId=").append(this.traceId).append(", spanId=").append(this.spanId).append(", traceOptions=").append(this.traceOptions).append("}").toString();
    }

    public SpanContext(TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceOptions = traceOptions;
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;

        if (other == this) {
            return true;
        }
        if (!(other instanceof SpanContext)) {
            return false;
        }
        SpanContext rhs = (SpanContext) other;

        if (!this.traceId.equals(rhs.traceId) || !this.spanId.equals(rhs.spanId) || !this.traceOptions.equals(rhs.traceOptions)) {
            result = false;
        }
        return result;
    }
}

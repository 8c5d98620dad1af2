package app.trace;

import http.HttpRequest;
import propagation.HeaderFormat;
import trace.ByteEncoding;
import trace.SpanContext;
import trace.SpanId;
import trace.Tracestate;
import hooks.ErrorHooks;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * {@code TraceContextPropagator} writes a {@link trace.SpanContext} into the
 * X-Cloud-Trace-Context header of the carrier.
 */
public final class TraceContextPropagator extends HeaderFormat {
    private static final String TRACE_HEADER_NAME = "X-Cloud-Trace-Context";

    public static final List<String> propagationHeaders =
            Collections.singletonList(TRACE_HEADER_NAME);

    static {
        new Tracestate.Builder(Tracestate.Builder.DEFAULT, null);
    }

    /**
     * Serializes the {@code SpanContext} to the given {@code carrier}.
     * The header value looks like:
     * {@code 105445aa7843bc8bf206b12000100000/1;o=1}
     * with the span id written as an unsigned decimal number.
     *
     * @param spanContext the {@code SpanContext} to be injected.
     * @param carrier the request that receives the header.
     * @param setter the setter for propagation fields.
     */
    @Override
    public <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter) {
        // The carrier is later cast to HttpRequest, so any other carrier type throws
        // ClassCastException.
        ErrorHooks.checkNotNull(spanContext, "spanContext");
        ErrorHooks.checkNotNull(setter, "setter");
        ErrorHooks.checkNotNull(carrier, "carrier");
        StringBuilder builder = new StringBuilder().append(spanContext.traceId.toHexString()).append('/');
        SpanId spanId = spanContext.spanId;
        // span id as big-endian bytes, read back as a long
        ByteBuffer buffer = ByteBuffer.allocate(8);
        byte[] bytes = new byte[8];
        long id = spanId.value;
        char[] digits = ByteEncoding.DIGITS;
        // Big-endian split, with bytes[0] holding the top 8 bits. ByteBuffer reads big-endian by
        // default, so getLong(0) returns the same long; for example 0x1c8 reads back as 456.
        bytes[7] = (byte) (id & 0xffL);
        bytes[6] = (byte) (id >> 8 & 0xffL);
        bytes[5] = (byte) (id >> 16 & 0xffL);
        bytes[4] = (byte) (id >> 24 & 0xffL);
        bytes[3] = (byte) (id >> 32 & 0xffL);
        bytes[2] = (byte) (id >> 40 & 0xffL);
        bytes[1] = (byte) (id >> 48 & 0xffL);
        bytes[0] = (byte) (id >> 56 & 0xffL);
        buffer.put(bytes);
        long spanIdValue = buffer.getLong(0);
        String zero = "0";
        String spanIdText;
        // unsigned decimal form of the span id
        if (spanIdValue == 0L) {
            spanIdText = "0";
        } else if (spanIdValue > 0L) {
            spanIdText = Long.toString(spanIdValue, 10);
        } else {
            // 64 slots is more than enough, since an unsigned 64-bit value has at most 20 decimal
            // digits.
            char[] chars = new char[64];
            // A negative long is shifted right unsigned (halved) and then divided by 5, which
            // gives the unsigned value divided by 10. The last digit is then the remainder.
            // Example: -1 is 18446744073709551615; the quotient is 1844674407370955161 and the
            // last digit is 5.
            long quotient = (spanIdValue >>> 1) / 5;
            long radix = 10;
            int pos = 63;
            chars[63] = Character.forDigit((int) (spanIdValue - quotient * radix), 10);
            for (; quotient > 0L; quotient /= radix) {
                pos--;
                chars[pos] = Character.forDigit((int) (quotient % radix), 10);
            }
            spanIdText = new String(chars, pos, 64 - pos);
        }
        // The header ends in ";o=1" when sampled and ";o=0" otherwise.
        String traceContextHeaderValue = builder.append(spanIdText).append(";o=")
                .append(spanContext.traceOptions.isSampled() ? "1" : zero).toString();
        ((HttpRequest) carrier).setHeader(TRACE_HEADER_NAME, traceContextHeaderValue);
    }
}

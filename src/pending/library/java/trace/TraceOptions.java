/*
 * One byte of trace flags, of which only the lowest bit, sampled, is read; DEFAULT has all bits
 * clear.
 */
package trace;

import util.IntentUtils;
import java.util.Arrays;

public final class TraceOptions {
    public static final TraceOptions DEFAULT = new TraceOptions((byte) 0);
    public final byte options;

    public TraceOptions(byte options) {
        this.options = options;
    }

    @Override
    public int hashCode() {
        // Equals 31 + options, the Arrays.hashCode of a one-element byte array.
        return Arrays.hashCode(new byte[]{this.options});
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceOptions)) {
            return false;
        }
        TraceOptions rhs = (TraceOptions) other;

        if (this.options != rhs.options) {
            z = false;
        }
        return z;
    }

    public boolean isSampled() {
        // Bit 0 alone decides sampling: options 3 is sampled, options 2 is not.
        return (this.options & 1) != 0;
    }

    @Override
    public String toString() {
        return IntentUtils.newBuilder("TraceOptions{sampled=").append(isSampled()).append("}").toString();
    }
}

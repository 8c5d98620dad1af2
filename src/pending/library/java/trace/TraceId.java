/*
 * 128-bit trace identifier stored as two longs, high then low. Equality, hashing, ordering and hex
 * text are all taken from both halves; INVALID has both halves 0.
 */
package trace;

import util.IntentUtils;

public final class TraceId implements Comparable {
    public static final TraceId INVALID;
    public final long high;
    public final long low;

    public String toHexString() {
        char[] chars = new char[32];
        HexEncoder.writeHex(this.high, chars, 0);
        // The high half fills chars 0-15 and the low half chars 16-31, so the text reads as one
        // 32-digit number.
        HexEncoder.writeHex(this.low, chars, 16);
        return new String(chars);
    }

    public boolean equals(Object other) {
        boolean result = true;

        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceId)) {
            return false;
        }
        TraceId rhs = (TraceId) other;

        if (this.high != rhs.high || this.low != rhs.low) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        long j = this.high;
        // Gives the same result as Arrays.hashCode on {high, low}: 31 * (31 + hash(high)) +
        // hash(low). INVALID gives 31 * 31 = 961.
        return (((31 + ((int) (j ^ (j >>> 32)))) * 31) + ((int) (this.low ^ (this.low >>> 32))));
    }

    static {
        INVALID = new TraceId(0L, 0L);
    }

    @Override
    public String toString() {
        return IntentUtils.newBuilder("TraceId{traceId=").append(toHexString()).append("}").toString();
    }

    public TraceId(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public int compareTo(Object o) {
        TraceId fh = (TraceId) o;
        long tmpHigh = this.high;
        long fhHigh = fh.high;
        if (tmpHigh == fhHigh) {
            long tmpLow = this.low;
            long fhLow = fh.low;
            return tmpLow == fhLow ? 0 : tmpLow < fhLow ? -1 : 1;
        }
        // Orders by high first and by low only on a tie, comparing both as signed longs.
        return tmpHigh < fhHigh ? -1 : 1;
    }
}

/*
 * 64-bit span identifier that is compared, hashed and printed by its value; INVALID holds 0.
 */
package trace;

import util.IntentUtils;

public final class SpanId implements Comparable {
    public final long value;
    public static final SpanId INVALID;

    public boolean equals(Object other) {
        boolean result = true;

        if (other == this) {
            return true;
        }
        if (!(other instanceof SpanId)) {
            return false;
        }
        SpanId rhs = (SpanId) other;

        if (this.value != rhs.value) {
            result = false;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = IntentUtils.newBuilder("SpanId{spanId=");
        char[] chars = new char[16];
        // The buffer holds 16 chars, the hex width of 64 bits, and is written from offset 0.
        HexEncoder.writeHex(this.value, chars, 0);
        return sb.append(new String(chars)).append("}").toString();
    }

    @Override
    public int compareTo(Object o) {
        SpanId fh = (SpanId) o;
        long otherVal = fh.value;
        // The comparison is signed, so -1 sorts before 1 even though all its bits are set. The
        // argument must be a SpanId, or the cast throws ClassCastException.
        return this.value < otherVal ? -1 : this.value == otherVal ? 0 : 1;
    }

    @Override
    public int hashCode() {
        long v = this.value;
        // Folds the upper 32 bits into the lower ones, the same formula as Long.hashCode; for
        // example, value 1L<<32 hashes to 1.
        return (int) (v ^ (v >>> 32));
    }

    static {
        INVALID = new SpanId(0L);
    }

    public SpanId(long spanId) {
        this.value = spanId;
    }
}

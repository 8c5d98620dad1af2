/*
 * Represents a width:height ratio reduced by the greatest common divisor and interned in a static
 * cache keyed by the "x:y" text, so of, fromSize and parse return one shared instance per reduced
 * ratio. Ordering, equality and hashing all go through the float quotient from getValue, so ratios
 * with the same quotient compare equal.
 */
package aspect;

import java.util.HashMap;

public class AspectRatio implements Comparable {

    public final int hCF, vCF;
    public static final HashMap<String, AspectRatio> cache = new HashMap<String, AspectRatio>(16);

    public AspectRatio(int hCF, int vCF) {
        this.hCF = hCF;
        this.vCF = vCF;
    }

    public static AspectRatio of(final int w, final int h) {
        // Euclid's algorithm: for 1920 and 1080 the remainders run 840, 240, 120, 0, leaving gcd
        // 120 and the ratio 16:9. When h is 0 the loop is skipped and gcd stays w, so 4 and 0 give
        // 1:0.
        int gcd = w;
        for (int _b = h; _b != 0; ) {
            final int t = gcd % _b;
            gcd = _b;
            _b = t;
        }
        // The gcd > 0 check stops a division by zero when both sides are 0; 0:0 is then kept as it
        // is.
        final int hCF = (gcd > 0) ? w / gcd : w;
        final int vCF = (gcd > 0) ? h / gcd : h;
        final String key = hCF + ":" + vCF;
        AspectRatio ratio = cache.get(key);
        if (ratio == null) {
            ratio = new AspectRatio(hCF, vCF);
            cache.put(key, ratio);
        }
        return ratio;
    }

    public static AspectRatio fromSize(final ImageSize size) {
        return of(size.width, size.height);
    }

    /**
     * @param s ratio formatted as x:y
     * @return the cached instance for the reduced ratio
     * @throws NumberFormatException if s cannot be parsed
     */
    public static AspectRatio parse(final String s) throws NumberFormatException {
        // "32:18" reduces to 16:9 and returns the same cached instance as "16:9". A string with no
        // colon or more than one colon throws, and a non-numeric part throws from parseInt.
        final String[] tokens = s.split(":");
        if (tokens.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return of(Integer.parseInt(tokens[0]), Integer.parseInt(tokens[1]));
    }

    @Override
    public int compareTo(final Object obj) {
        AspectRatio another = (AspectRatio) obj;
        return Float.compare(getValue(), another.getValue());
    }

    public float getValue() {
        // A zero vertical part gives Infinity for 1:0, and NaN for 0:0.
        return hCF / (float) vCF;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof AspectRatio)) return false;
        final AspectRatio another = (AspectRatio) obj;
        return getValue() == another.getValue();
    }

    @Override
    public int hashCode() {
        // The hash comes from the same float as equals, so equal ratios get equal hashes.
        return Float.floatToIntBits(getValue());
    }

    @Override
    public String toString() {
        return hCF + ":" + vCF;
    }
}

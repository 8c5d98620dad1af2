package app.morph;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

public class PathHasher {
    /**
     * Computes the SHA-1 hash of the path data.
     * @return A hex string representing the hash, or null on failure.
     */
    public static String computeHash(PathMorphView view, List<PathMorphView.MorphPoint> points) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            String input = buildHashInput(view, points);
            byte[] hash = digest.digest(input.getBytes("UTF-8"));
            // Signum 1 keeps the digest unsigned. The width pad keeps leading zeros, so the 20
            // SHA-1 bytes always give 40 hex digits.
            BigInteger bigInt = new BigInteger(1, hash);
            return String.format((Locale) null, "%0" + (hash.length * 2) + "x", bigInt).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Generates a string representation of the point data for hashing.
     */
    public static String buildHashInput(PathMorphView view, List<PathMorphView.MorphPoint> points) {
        if (points == null) return "";
        StringBuilder sb = new StringBuilder();
        int size = points.size();
        for (int i = 0; i < size; i++) {
            PathMorphView.MorphPoint point = points.get(i);
            // Each point becomes one index, x * dotCount + y, appended with no separator. For
            // example, dotCount 3 and point (1,2) append 5.
            sb.append(point.x * view.getDotCount() + point.y);
        }
        return sb.toString();
    }
}

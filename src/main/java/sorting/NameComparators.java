package sorting;

import java.util.Comparator;

/**
 * Orders the side-index keys of the lock list: letters alphabetically (ignoring case), "#" (names
 * that start with no letter) last.
 */
public class NameComparators {

    public static final Comparator<String> DEFAULT = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            boolean aHash = "#".equals(a);
            boolean bHash = "#".equals(b);
            if (aHash || bHash) {
                return aHash == bHash ? 0 : (aHash ? 1 : -1);
            }
            return String.CASE_INSENSITIVE_ORDER.compare(a, b);
        }
    };
}

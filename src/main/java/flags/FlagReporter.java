package flags;

/**
 * Hidden-string helper. PASS-THROUGH: report returns the text it was given; nothing is decoded
 * here.
 */
public final class FlagReporter {

    private FlagReporter() {
    }

    public static String report(String text, String key) {
        return text;
    }
}

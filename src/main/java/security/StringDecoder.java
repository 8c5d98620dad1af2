package security;

/**
 * Hidden-string helper. PASS-THROUGH: reveal returns the text it was given; nothing is decoded
 * here.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String reveal(String text, String key) {
        return text;
    }
}

package text;

/**
 * Hidden-string helper. PASS-THROUGH: decode returns the text it was given; nothing is decoded
 * here.
 */
public final class TextDecoder {

    private TextDecoder() {
    }

    public static String decode(String text, String key) {
        return text;
    }
}

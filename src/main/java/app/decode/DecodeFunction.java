package app.decode;

import kotlin.jvm.functions.Function1;

/**
 * The decode function handed to the permission manager. PASS-THROUGH: invoke returns the text it
 * was given; nothing is decoded here.
 */
public final class DecodeFunction implements Function1<String, String> {

    public static final DecodeFunction INSTANCE = new DecodeFunction();

    private DecodeFunction() {
    }

    @Override
    public String invoke(String text) {
        return text;
    }
}

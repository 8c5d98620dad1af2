package app.banner;

import functions.a_2;

/**
 * Stateless callback whose invoke always returns null. Reuse INSTANCE instead of creating new
 * instances.
 */
public final class NullResult implements a_2 {
    public static final NullResult INSTANCE = new NullResult();

    @Override
    public final Object invoke() {
        return null;
    }
}

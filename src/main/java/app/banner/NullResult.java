/*
 * A shared, stateless Function0 used as a do-nothing completion callback; invoke returns null.
 */
package app.banner;

import kotlin.jvm.functions.Function0;

public final class NullResult implements Function0 {
    public static final NullResult INSTANCE = new NullResult();

    @Override
    public final Object invoke() {
        return null;
    }
}

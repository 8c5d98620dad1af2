/*
 * A stateless Kotlin Function0 singleton; invoke only touches the AdManager singleton, forcing its
 * creation, and returns null.
 */
package app.ads3;

import java.util.Objects;

public final class NoOpInvoker implements kotlin.jvm.functions.Function0 {
    public static final NoOpInvoker INSTANCE = new NoOpInvoker();

    @Override
    public final Object invoke() {
        Objects.requireNonNull(AdManager.Holder.INSTANCE);
        return null;
    }
}

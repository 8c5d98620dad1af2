/*
 * Declares a one-argument callable type; P1 is contravariant, R covariant.
 */
package functions

public interface Function1<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}

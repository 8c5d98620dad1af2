/*
 * Three-argument callable type whose invoke, unlike Function2's, lacks the operator modifier.
 */
package functions

public interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    public fun invoke(p1: P1, p2: P2, p3: P3): R
}

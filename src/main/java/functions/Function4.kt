/*
 * Declares a four-parameter function type; it adds no members of its own.
 */
package functions

public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R>

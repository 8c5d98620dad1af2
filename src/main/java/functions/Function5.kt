/*
 * Declares a five-parameter function type; it adds no members of its own.
 */
package functions

public interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>

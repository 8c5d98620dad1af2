/*
 * A function type that also exposes an integer arity value.
 */
package collections

import io.FunctionType

interface ArityFunction<out R : Any?> : FunctionType<R> {
    public val arity: Int
}

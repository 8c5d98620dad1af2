/*
 * A minimal sequence contract: only an iterator obtained on demand.
 */
package app.sequence

interface Sequence<out T> {

    public operator fun iterator(): Iterator<T>
}

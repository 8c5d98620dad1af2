/*
 * Adapts a Sequence to Iterable so for-loops and collection functions work.
 */
package app.sequence

class SequenceIterable<out T>(val sequence: Sequence<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = sequence.iterator()
}

/*
 * Every iterator() call returns the one source iterator, so it traverses once.
 */
package app.sequence

class IteratorSequence<out T>(private val source: Iterator<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = source
}

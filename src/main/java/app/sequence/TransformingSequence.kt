/*
 * Maps elements lazily: each next() pulls one source element and applies the transformer once.
 * Each iterator() call opens a fresh source iterator.
 */
package app.sequence

internal class TransformingSequence<T, out R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}

package app.sequence

/**
 * Wraps the receiver itself, so the result shares its position and is single-use.
 */
internal fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = IteratorSequence(this)
    // Wrap the sequence unless it already is wrapped
    return if (sequence !is SequenceWrapper<*>) SequenceWrapper(sequence) else sequence
}

package ranges

import app.util.m
import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, val step: Int) : m() {
    val finalElement = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    /** Returns the current value and advances by [step]. */
    override fun a(): Int {
        val value = next
        // Stopping at finalElement instead of adding step keeps next from moving past last or
        // overflowing.
        if (value == finalElement) {
            // Calls after the last value, or on an empty progression, throw.
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}

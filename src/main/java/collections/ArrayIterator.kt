/*
 * Yields the array's elements in index order. A call to next past the end restores position and
 * throws NoSuchElementException.
 */
package collections

class ArrayIterator<T>(val items: Array<T>) : Iterator<T> {

	var position: Int = 0

	override fun hasNext(): Boolean {
		return this.position < this.items.size
	}

	override fun next(): T {
		try {
			return items[position++]
		} catch (e: ArrayIndexOutOfBoundsException) {
			position--
			throw NoSuchElementException(e.message)
		}
	}

}

package util.persistent

import java.util.ConcurrentModificationException

internal open class PersistentSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, PersistentSetNode>
) : Iterator<E> {
    /**
     * Counts the elements returned so far. Iteration ends after map.size elements, not when a link
     * runs out.
     */
    private var index: Int = 0

    /**
     * Throws an exception if the [hasNext] property is `false`
     */
    private fun checkHasNext() {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
    }

    /**
     * Returns `true` if there is an element following the current
     * element.
     */
    override fun hasNext(): Boolean = index < map.size

    /** Returns the element following the current element. */
    override fun next(): E {
        checkHasNext()
        val current = nextElement
        index++

        val node = map[current as E] ?: throw ConcurrentModificationException("Hash code of an element (" + current + ") has changed after it was added to the persistent set.")
        nextElement = node.next()

        return current as E
    }

}

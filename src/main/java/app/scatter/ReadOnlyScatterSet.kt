/*
 * Exposes a ScatterSet as a read-only Kotlin Set by delegating every query to it.
 */
package app.scatter

import androidx.collection.ScatterSet

class ReadOnlyScatterSet<T>(val scatterSet: ScatterSet<T>) : Set<T> {
    override val size: Int get() = count()

    override fun contains(element: T): Boolean {
        return scatterSet.contains(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { scatterSet.contains(it) }
    }

    fun count(): Int = scatterSet.size

    override fun isEmpty(): Boolean = scatterSet.isEmpty()

    /**
     * Lazily yields elements from forEach, so iteration reflects the wrapped set's current
     * contents.
     */
    override fun iterator(): Iterator<T> = iterator {
        scatterSet.forEach { yield(it) }
    }
}

/*
 * A set that keeps insertion order. Its map d_2 stores each element with a PersistentSetNode that
 * links to the previous and next elements, and firstElement and lastElement mark the two ends. add
 * and remove return a new PersistentSet built from the updated map, and iterator starts at
 * firstElement and follows the next links.
 */
package util.persistent

import collections.immutable.g_2
import hamt.d_2

public class PersistentSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val map: d_2<E, PersistentSetNode>
) : AbstractSet<E>(), g_2<E> {
    companion object {
        private val EMPTY = PersistentSet<Any?>(o1.c_2.a, o1.c_2.a, d_2.c.a())

        public fun <E> empty(): g_2<E> {
            @Suppress("UNCHECKED_CAST")
            return EMPTY as g_2<E>
        }
    }

    override val size: Int get() = map.size

    override fun add(element: E): g_2<E> {
        // Adding a duplicate returns this set, so the element keeps its original position.
        if (map.containsKey(element)) return this

        if (isEmpty()) {
            return PersistentSet(element, element, map.j(element, PersistentSetNode()))
        }

        // For example, adding c to [a, b] sets b's next to c, gives c a node whose prev is b, and
        // makes c the last element.
        val last = map[lastElement as E]!!

        // Associate last element -> element and element -> last element
        val newMap = map
            .j(lastElement as E, last.withNext(element))
            .j(element, PersistentSetNode(lastElement))

        return PersistentSet(firstElement, element, newMap)
    }

    override fun remove(element: E): g_2<E> {
        val node = map[element] ?: return this
        var newMap = map.k(element)

        // Both neighbours are looked up in newMap, which no longer holds the removed element, so
        // they are relinked to each other.
        if (node.hasPrev()) {
            // a <-> element <-> b. Let's create     a <-> b
            val prev = newMap[node.prev() as E]!!
            newMap = newMap.j(node.prev() as E, prev.withNext(node.next()))
        }
        if (node.hasNext()) {
            // a <-> element <-> b. Let's create     a <-> b
            val next = newMap[node.next() as E]!!
            newMap = newMap.j(node.next() as E, next.withPrev(node.prev()))
        }
        // Removing a from [a, b, c] makes b the first element, and removing c makes b the last
        // element.
        val newFirst = if (node.hasPrev()) {
            firstElement
        } else {
            node.next()
        }
        val newLast = if (node.hasNext()) {
            lastElement
        } else {
            node.prev()
        }
        return PersistentSet(newFirst, newLast, newMap)
    }

    override fun contains(element: @UnsafeVariance E): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<E> {
        return PersistentSetIterator(firstElement, map)
    }
}

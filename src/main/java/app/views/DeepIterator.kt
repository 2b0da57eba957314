/*
 * Walks a tree depth-first in pre-order, keeping a stack of parent-level iterators while inside a
 * child level.
 */
package app.views

internal class DeepIterator<T>(rootIterator: Iterator<T>, private val getChildIterator: (T)->Iterator<T>?) :
    Iterator<T> {

    private var current: Iterator<T> = rootIterator
    private val stack = mutableListOf<Iterator<T>>()

    override fun hasNext(): Boolean {
        return current.hasNext()
    }

    override fun next(): T {
        val next = current.next()
        descend(next)
        return next
    }

    // Steps into the item's children, or climbs back up once the current level is exhausted.
    private fun descend(item: T) {
        val child = getChildIterator(item)
        // Only non-empty children are entered and exhausted levels are popped at once, so hasNext
        // can check current alone. Example: root [A, B] with A holding [a1] yields A, a1, then
        // pops back to yield B.
        if (child != null && child.hasNext()) {
            stack.add(current)
            current = child
        } else {
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeLast()
            }
        }
    }
}

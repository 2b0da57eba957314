/*
 * Adds index-based iteration over a ViewGroup's direct children and a depth-first walk over all
 * nested views.
 */
package app.views

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

fun ViewGroup.children(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return this@children.iterator()
        }
    }
}

/**
 * Each iterator call builds a fresh DeepIterator, descending only into ViewGroup children and
 * yielding each view before its children.
 */
fun ViewGroup.descendants(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> =
            DeepIterator(this@descendants.children().iterator()) { child ->
                (child as? ViewGroup)?.children()?.iterator()
            }
    }
}

operator fun ViewGroup.iterator(): MutableIterator<View> {

    return object: MutableIterator<View> {
        private var index = 0

        override fun next(): View {
            return getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext(): Boolean {
            return index < this@iterator.childCount
        }

        override fun remove() {
            // Decrements first so the just-returned child is removed and the following child is
            // visited next.
            removeViewAt(--index)
        }
    }
}

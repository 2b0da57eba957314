/*
 * Lets a Menu's top-level items be iterated by index and used as a Sequence.
 */
package app.views

import android.view.Menu
import android.view.MenuItem

fun Menu.asSequence(): Sequence<MenuItem> {
    return object : Sequence<MenuItem> {
        override fun iterator(): Iterator<MenuItem> {
            return this@asSequence.iterator()
        }
    }
}

operator fun Menu.iterator(): MutableIterator<MenuItem> {

    return object: MutableIterator<MenuItem> {
        private var index = 0

        override fun next(): MenuItem {
            return getItem(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun hasNext(): Boolean {
            return index < size()
        }

        override fun remove() {
            // Steps the index back to the item just returned, so after removal the following item
            // shifts into that slot and is visited next.
            removeItem(getItem(--index)?.itemId ?: throw IndexOutOfBoundsException())
        }
    }
}

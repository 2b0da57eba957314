/*
 * Declares a Compose modifier node with methods to scroll by, stop, read and set scroll offsets
 * and their limits, all as Long values, plus a shared maxSize constant.
 */
package app.ui.scroll

import androidx.compose.ui.Modifier
import app.motion.PackedIntPair

class ScrollNode : Modifier.Node() {

    companion object {
        /**
         * Built by PackedIntPair.pack from Int.MAX_VALUE in both arguments, yielding a single
         * Long.
         */
        val maxSize: Long = PackedIntPair.pack(Int.MAX_VALUE, Int.MAX_VALUE)
    }

    fun scrollBy(offset: Long) {
        throw NullPointerException()
    }

    fun stopScroll() {
        throw NullPointerException()
    }

    fun getScrollOffset(): Long {
        throw NullPointerException()
    }

    fun getMaxScrollOffset(): Long {
        throw NullPointerException()
    }

    fun getMinScrollOffset(): Long {
        throw NullPointerException()
    }

    fun canScrollForward(): Boolean {
        throw NullPointerException()
    }

    fun setScrollOffset(fl: Long) {
        throw NullPointerException()
    }

    fun setMaxScrollOffset(fl: Long) {
        throw NullPointerException()
    }

}

/*
 * Tests the default subList of ImmutableList2 through a Source that wraps a plain list. A view of
 * a view maps its indices onto the source, and a view rejects indices past its own size.
 */
package collections.immutable

import org.junit.Assert.assertEquals
import org.junit.Test

class ImmutableList2Test {

    private class Source(private val items: List<Int>) : AbstractList<Int>(), ImmutableList2<Int> {
        override val size: Int get() = items.size
        override fun get(index: Int): Int = items[index]
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<Int> = super<ImmutableList2>.subList(fromIndex, toIndex)
    }

    @Test
    fun `a view of a view reads the source with shifted bounds`() {
        val view = Source((0..9).toList()).subList(2, 8)

        // The outer view covers source indices 2 to 7, so its indices 1 and 2 read source values 3
        // and 4.
        assertEquals(listOf(3, 4), view.subList(1, 3))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun `a view refuses an index past its own end`() {
        Source((0..9).toList()).subList(2, 4)[2]
    }
}

/*
 * A read-only list type whose subList returns an immutable view instead of a copy. Each view reads
 * the source list through an offset. A sublist taken from a view points back at the original
 * source rather than wrapping the view.
 */
package collections.immutable

import util.Preconditions

interface ImmutableList2<E> : List<E>, ImmutableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
        return ImmutableSubList(this, fromIndex, toIndex)
    }

    // Read-only view over a range of the source list.
    private class ImmutableSubList<E>(
        private val source: ImmutableList2<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(),
        ImmutableList2<E> {

        override val size: Int

        init {
            // The range is checked against the source size before the view's size is derived from
            // it.
            Preconditions.checkRangeIndexes(fromIndex, toIndex, source.size)
            size = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            Preconditions.checkElementIndex(index, size)
            // Shifts the index by the view's start: with fromIndex 2, index 1 reads source[3].
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList2<E> {
            Preconditions.checkRangeIndexes(fromIndex, toIndex, size)
            // The offsets are added to this view's start, so a nested view reads the original
            // source directly; for example, view 2..8 then 1..3 becomes 3..5.
            return ImmutableSubList(
                source = source,
                fromIndex = this.fromIndex + fromIndex,
                toIndex = this.fromIndex + toIndex
            )
        }
    }
}

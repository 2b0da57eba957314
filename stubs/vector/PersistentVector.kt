// Stand-in for the immutable-collections library's vector (vector.PersistentVector, internal to the library)
// behind the app's collections.immutable.PersistentList2: hands on to the served kotlinx.collections.immutable
// persistent list.
package vector

import collections.immutable.PersistentList2

/**
 * Wraps a kotlinx.collections.immutable persistent list: every change returns a new
 * PersistentVector around the list the library returns, builder() wraps the library's builder,
 * whose build() wraps again, and equality, hash and text come from the wrapped list.
 */
class PersistentVector<E> private constructor(
    private val real: kotlinx.collections.immutable.PersistentList<E>,
) : PersistentList2<E>, List<E> by real {
    override fun add(index: Int, element: E): PersistentList2<E> = PersistentVector(real.add(index, element))

    override fun add(element: E): PersistentList2<E> = PersistentVector(real.add(element))

    override fun addAll(elements: Collection<E>): PersistentList2<E> = PersistentVector(real.addAll(elements))

    override fun builder(): PersistentList2.Builder<E> = Builder(real.builder())

    override fun remove(element: E): PersistentList2<E> = PersistentVector(real.remove(element))

    override fun removeAll(elements: Collection<E>): PersistentList2<E> = PersistentVector(real.removeAll(elements))

    override fun removeAll(predicate: (E) -> Boolean): PersistentList2<E> = PersistentVector(real.removeAll(predicate))

    override fun removeAt(index: Int): PersistentList2<E> = PersistentVector(real.removeAt(index))

    override fun set(index: Int, element: E): PersistentList2<E> = PersistentVector(real.set(index, element))

    override fun subList(fromIndex: Int, toIndex: Int) = super.subList(fromIndex, toIndex)

    override fun equals(other: Any?): Boolean = real == other

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    private class Builder<E>(
        private val real: kotlinx.collections.immutable.PersistentList.Builder<E>,
    ) : PersistentList2.Builder<E>, MutableList<E> by real {
        override fun build(): PersistentList2<E> = PersistentVector(real.build())
    }

    companion object {
        fun <E> empty(): PersistentVector<E> = PersistentVector(kotlinx.collections.immutable.persistentListOf())
    }
}

// Stand-in for the immutable-collections library's ordered set (sets.PersistentSetImpl, internal to the library)
// behind the app's collections.immutable.PersistentSet: hands on to the served kotlinx.collections.immutable
// persistent set.
package sets

import collections.immutable.PersistentSet

class PersistentSetImpl<E> private constructor(
    private val real: kotlinx.collections.immutable.PersistentSet<E>,
) : PersistentSet<E>, Set<E> by real {
    override fun add(element: E): PersistentSet<E> = PersistentSetImpl(real.add(element))

    override fun remove(element: E): PersistentSet<E> = PersistentSetImpl(real.remove(element))

    override fun equals(other: Any?): Boolean = real == other

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    companion object {
        fun <E> empty(): PersistentSetImpl<E> = PersistentSetImpl(kotlinx.collections.immutable.persistentSetOf())
    }
}

/*
 * An immutable list whose editing operations return a PersistentList2 result instead of changing
 * this list. Its builder offers mutable batch editing, and build() converts the edits back into a
 * persistent list.
 */
package collections.immutable

interface PersistentList2<E> : ImmutableList2<E>, ImmutableCollection<E> {

    fun add(index: Int, element: E): PersistentList2<E>
    fun add(element: E): PersistentList2<E>
    fun addAll(elements: Collection<E>): PersistentList2<E>

    fun builder(): Builder<E>

    fun remove(element: E): PersistentList2<E>
    fun removeAll(elements: Collection<E>): PersistentList2<E>
    fun removeAll(predicate: (E) -> Boolean): PersistentList2<E>
    fun removeAt(index: Int): PersistentList2<E>

    operator fun set(index: Int, element: E): PersistentList2<E>

    /**
     * The builder is an ordinary MutableList, and build() yields the persistent form.
     */
    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList2<E>
    }
}

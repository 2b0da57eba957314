/*
 * An immutable set whose add and remove calls return persistent set results.
 */
package collections.immutable

interface PersistentSet<E> : ImmutableSet<E>, ImmutableCollection<E> {

    fun add(element: E): PersistentSet<E>

    fun remove(element: E): PersistentSet<E>
}

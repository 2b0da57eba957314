/*
 * Marks a read-only collection as immutable by type alone.
 */
package collections.immutable

interface ImmutableCollection<E> : Collection<E>

/*
 * A read-only set marked as immutable through ImmutableCollection.
 */
package collections.immutable

interface ImmutableSet<E> : Set<E>, ImmutableCollection<E>

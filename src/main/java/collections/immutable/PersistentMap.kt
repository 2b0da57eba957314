/*
 * A read-only map with a mutable builder that builds back into a persistent map.
 */
package collections.immutable

interface PersistentMap<K, V> : Map<K, V> {
    fun builder(): Builder<K, V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}

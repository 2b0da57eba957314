// Stand-in for the immutable-collections library's hash map (hamt.PersistentHashMap, its trie kept internal by the
// library) behind the app's collections.immutable.PersistentMap: hands on to the served
// kotlinx.collections.immutable persistent hash map.
package hamt

import collections.immutable.PersistentMap

class PersistentHashMap<K, V> private constructor(
    private val real: kotlinx.collections.immutable.PersistentMap<K, V>,
) : PersistentMap<K, V>, Map<K, V> by real {
    override fun builder(): PersistentMap.Builder<K, V> = Builder(real.builder())

    override fun equals(other: Any?): Boolean = real == other

    override fun hashCode(): Int = real.hashCode()

    override fun toString(): String = real.toString()

    private class Builder<K, V>(
        private val real: kotlinx.collections.immutable.PersistentMap.Builder<K, V>,
    ) : PersistentMap.Builder<K, V>, MutableMap<K, V> by real {
        override fun build(): PersistentMap<K, V> = PersistentHashMap(real.build())
    }

    companion object {
        fun <K, V> empty(): PersistentHashMap<K, V> =
            PersistentHashMap(kotlinx.collections.immutable.persistentHashMapOf())
    }
}

/*
 * Immutable hash map from CompositionLocal keys to value holders, implementing Compose's
 * PersistentCompositionLocalMap on a persistent trie. putValue returns a new map that shares
 * unchanged trie nodes with the old one. builder gives a mutable copy, and its build freezes the
 * result.
 */
package app.state.persistent

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership
import androidx.compose.runtime.read

internal class PersistentLocalMap(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int,
) : PersistentHashMap<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size),
    PersistentCompositionLocalMap {
    override fun <T> get(
        key: CompositionLocal<T>,
    ): T = read(key)

    override fun putValue(
        key: CompositionLocal<Any?>,
        value: ValueHolder<Any?>,
    ): PersistentCompositionLocalMap {
        // A null result means the trie did not change, so the same map is returned; otherwise size
        // grows by the delta, e.g. 1 for a new key and 0 for an overwrite.
        val result = node.put(key.hashCode(), key, value, 0) ?: return this
        return PersistentLocalMap(
            node = result.node,
            size = size + result.sizeDelta,
        )
    }

    companion object {
        /**
         * The unchecked cast cannot clash with a stored entry because the empty node holds none.
         */
        @Suppress("UNCHECKED_CAST")
        val emptyPersistentLocalMap = PersistentLocalMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0,
        )
    }

    override fun builder(): Builder =
        Builder(this)

    internal class Builder(
        private var map: PersistentLocalMap,
    ) : PersistentHashMapBuilder<CompositionLocal<Any?>, ValueHolder<Any?>>(map),
        PersistentCompositionLocalMap.Builder {

        override fun build(): PersistentLocalMap {
            // Reuse the source map when nothing was changed through this builder
            val result = if (node === map.node) {
                map
            } else {
                // A fresh ownership token stops later edits through this builder from mutating
                // nodes now held by the built map.
                ownership = MutabilityOwnership()
                PersistentLocalMap(node, size)
            }
            // Remembering the result lets a later build with no new edits return this same
            // instance.
            map = result
            return result
        }
    }
}

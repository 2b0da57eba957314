/*
 * Records which scopes belong to each key. A lone scope is stored directly, and storage switches
 * to a MutableScatterSet once a second distinct scope arrives. Removal drops a key as soon as its
 * last scope is gone, but a set left with one scope is not turned back into a single value.
 */
package app.scatter

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.mutableScatterMapOf

/**
 * Maps each key to a single scope or, once different scopes are added for the same key,
 * to a [MutableScatterSet] holding them.
 */
@JvmInline
value class ScopeMap<Key : Any, Scope : Any>(
    val map: MutableScatterMap<Any, Any> = mutableScatterMapOf(),
) {
    @Suppress("UNCHECKED_CAST")
    fun addScope(key: Key, scope: Scope) {
        // Example: adding a then b for key k stores a, then the set {a, b}. Adding a again to the
        // lone a keeps it unchanged, since sameness is checked by identity.
        map.compute(key) { _, currentValue ->
            if (currentValue != null) {
                if (currentValue is MutableScatterSet<*>) {
                    (currentValue as MutableScatterSet<Scope>).apply { add(scope) }
                } else {
                    if (currentValue !== scope) {
                        MutableScatterSet<Scope>().apply {
                            add(currentValue as Scope)
                            add(scope)
                        }
                    } else {
                        currentValue
                    }
                }
            } else {
                scope
            }
        }
    }

    fun clearScopes() {
        map.clear()
    }

    fun containsElement(element: Key): Boolean = map.contains(element)

    fun size(): Int = map.size

    @Suppress("UNCHECKED_CAST")
    fun removeScope(key: Key, scope: Scope): Boolean {
        // A single stored value is compared by equality here, while addScope compares by identity.
        return map[key]?.let { currentValue ->
            when (currentValue) {
                is MutableScatterSet<*> -> {
                    val set = currentValue as MutableScatterSet<Scope>
                    set.remove(scope).also {
                        if (it && set.isEmpty()) map.remove(key)
                    }
                }

                else -> {
                    if (currentValue == scope) {
                        map.remove(key)
                        true
                    } else {
                        false
                    }
                }
            }
        } ?: false
    }

    @Suppress("UNCHECKED_CAST")
    fun removeScopeFromAll(scope: Scope) {
        // Drops each entry whose set becomes empty after removal or whose lone value is this exact
        // scope.
        map.removeIf { _, value ->
            when (value) {
                is MutableScatterSet<*> -> {
                    val set = value as MutableScatterSet<Scope>
                    set.remove(scope)
                    set.isEmpty()
                }

                else -> {
                    value === scope
                }
            }
        }
    }

    /**
     * Replaces whatever the key holds, including a set of scopes, with this one scope.
     */
    operator fun set(key: Key, value: Scope) {
        map.put(key, value)
    }
}

/*
 * Drops map entries whose key, or whose value, is null, narrowing the type to non-null.
 */
package app.core2

public fun <K: Any, V> Map<K?, V>.filterNullKeys(): Map<K, V> =
    this
        .mapNotNull { it.key?.let { key -> key to it.value } }
        .toMap()

public fun <K, V: Any> Map<K, V?>.filterNullValues(): Map<K, V> =
    this
        .mapNotNull { it.value?.let { value -> it.key to value } }
        .toMap()

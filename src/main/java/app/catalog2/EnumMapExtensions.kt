package app.catalog2

import java.util.EnumMap

/**
 * Copies the map into an [EnumMap] keyed by [K]; an empty map gives an empty EnumMap.
 */
inline fun <reified K : Enum<K>, V> Map<K, V>.toEnumMap(): EnumMap<K, V> =
    EnumMap<K, V>(K::class.java).apply { putAll(this@toEnumMap) }

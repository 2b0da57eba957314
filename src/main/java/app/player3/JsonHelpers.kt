package app.player3

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale

/**
 * Default [Json] instance that suites our needs. For example disabled lenient mode.
 */
internal val defaultJson = Json {
    ignoreUnknownKeys = true
    // Null or unknown enum input for non-null properties falls back to defaults.
    coerceInputValues = true
    // Null properties are omitted when encoding.
    explicitNulls = false
}

/**
 * [Json] instance that is less strict (has lenient mode enabled).
 */
internal val lenientJson = Json {
    ignoreUnknownKeys = true
    coerceInputValues = true
    // Accepts unquoted keys and string values, unlike defaultJson.
    isLenient = true
}

/**
 * A helper which replaces double quotes in strings with single quotes.
 */
private fun String.sanitizeQuotes(condition: Boolean) = if (condition) {
    replace("\"", "'")
} else {
    this
}

/**
 * Convert an arbitrary map to a JSON object.
 */
internal fun Map<*, *>.toJsonObject(sanitise: Boolean): JsonElement = buildMap {
    for ((key, value) in this@toJsonObject) {
        // Entries with non-string keys or null values are dropped, so they are absent rather than
        // JSON null.
        if (key !is String) continue
        if (value == null) continue
        // Anything else becomes a string primitive: 5 becomes "5", and with sanitise, say "hi"
        // becomes say 'hi'.
        when (value) {
            is Map<*, *> -> put(key, value.toJsonObject(sanitise))
            is List<*> -> put(key, value.toJsonArray(sanitise))
            else -> put(key, JsonPrimitive(value.toString().sanitizeQuotes(sanitise)))
        }
    }
}.let { keyValues -> JsonObject(keyValues) }

/**
 * Convert an arbitrary list to a JSON array.
 */
internal fun List<*>.toJsonArray(sanitise: Boolean): JsonElement = mapNotNull { v ->
    when (v) {
        // Null elements are dropped, so [1, null] yields ["1"].
        null -> null
        is Map<*, *> -> v.toJsonObject(sanitise)
        is List<*> -> v.toJsonArray(sanitise)
        else -> JsonPrimitive(v.toString().sanitizeQuotes(sanitise))
    }
}.let { JsonArray(it) }

/**
 * Adds a key value pair to the existing [JsonObject] and returns the new one.
 */
internal fun JsonObject.withEntry(key: String, value: JsonElement): JsonObject =
    toMutableMap().apply { put(key, value) }.let(::JsonObject)

/**
 * Adds map to existing [JsonObject] and returns the new one.
 */
internal fun JsonObject.plusAll(map: Map<String, JsonElement>): JsonObject =
    toMutableMap().apply { putAll(map) }.let(::JsonObject)

/**
 * Creates a [Map<String, Any>] with all parameters converted to lower case.
 * Currently supports Strings and List<String>.
 */
fun Map<String, Any>.lowercaseStringValues(): Map<String, Any> = buildMap {
    for ((key, value) in this@lowercaseStringValues) {
        // A fixed locale keeps results independent of the device locale; other list items pass
        // through unchanged.
        when (value) {
            is String -> put(key, value.lowercase(Locale.GERMAN))
            is List<*> -> put(key, value.map { if (it is String) it.lowercase(Locale.GERMAN) else it })
            else -> put(key, value)
        }
    }
}

/*
 * Helpers for building event properties that drop blank strings or null values.
 */
package app.analytics.events

fun String?.nullIfBlank(): String? = this?.ifBlank { null }

fun MutableMap<String, Any>.putIfNotNull(
    key: String,
    value: Any?,
): MutableMap<String, Any> = apply {
    if (value != null) put(key, value)
}

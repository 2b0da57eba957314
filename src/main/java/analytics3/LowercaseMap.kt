package analytics3

import java.util.Locale

/**
 * Lowercases all string values, including strings inside list values,
 * using the German locale. Other values are kept as they are.
 */
fun Map<String, Any?>.lowercaseValues(): Map<String, Any?> {
    // LinkedHashMap keeps the receiver's key order; keys are never lowercased.
    val lowercase = LinkedHashMap<String, Any?>()
    forEach { (k, v) ->
        lowercase[k] = when (v) {
            is String -> v.lowercase(Locale.GERMAN)
            is List<*> -> v.map {
                // Only top-level list elements are lowercased; nested lists and maps are kept
                // unchanged.
                when (it) {
                    is String -> it.lowercase(Locale.GERMAN)
                    else -> it
                }
            }
            else -> v
        }
    }
    return lowercase
}

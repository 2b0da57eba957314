package app.json

import org.json.JSONObject

/**
 * The app's JSON writer for plain values (maps, lists, strings, numbers, booleans).
 */
object JsonHolder {

    /**
     * The map as a JSON object text; a value JSON cannot hold gives a failure.
     */
    fun serialize(value: Map<String, Any?>): Result<String> = runCatching { JSONObject(value).toString() }

    /** The same text as [serialize], for callers that name it so. */
    fun toJson(value: Map<String, Any?>): Result<String> = serialize(value)
}

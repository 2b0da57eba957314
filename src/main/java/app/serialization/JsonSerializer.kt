package app.serialization

import org.json.JSONObject

/**
 * Turns maps, lists, arrays and plain values into JSON text; a value that JSON cannot hold gives
 * a failed result instead of throwing.
 */
object JsonSerializer {
    fun toJson(value: Any?): Result<String> = runCatching {
        requireNotNull(JSONObject.wrap(value)) { "Cannot serialize $value to JSON" }
            .let { if (it is String) JSONObject.quote(it) else it.toString() }
    }
}

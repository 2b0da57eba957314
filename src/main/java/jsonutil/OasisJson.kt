package jsonutil

import kotlinx.serialization.json.Json

/**
 * Reads the JSON that the JS player hands across the bridge (JsTrackingBridge's event names and
 * payloads). Keys the native models don't know are skipped.
 */
object OasisJson {
    val json = Json { ignoreUnknownKeys = true }

    /** The value [jsonString] holds as a [T], or null where it is no valid [T]. */
    inline fun <reified T> safeParse(jsonString: String): T? =
        try {
            json.decodeFromString<T>(jsonString)
        } catch (e: IllegalArgumentException) {
            null
        }
}

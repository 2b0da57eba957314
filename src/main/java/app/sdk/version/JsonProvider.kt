package app.sdk.version

import kotlinx.serialization.json.Json

/**
 * Shared JSON configuration.
 */
object JsonProvider {
    val instance: JsonProvider get() = this

    /**
     * Json instance that ignores unknown keys and does not require explicit nulls.
     */
    val json: Json = Json {
        // Extra fields in the input are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Absent fields decode as null for nullable properties, and nulls are left out when
        // encoding.
        explicitNulls = false
    }
}

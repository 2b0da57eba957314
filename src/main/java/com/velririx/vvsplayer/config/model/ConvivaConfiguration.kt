/*
 * Holds Conviva settings decoded from JSON, where enabled defaults to true and the other fields
 * default to null. fromJson turns a JsonObject back into a string, decodes it with the shared
 * defaultJson instance, and returns null after logging if decoding throws a
 * SerializationException.
 */
package com.velririx.vvsplayer.config.model

import app.player3.defaultJson
import logging.Logger
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject

@Serializable
@Deprecated("PT-1124 get rid of this one when Conviva is removed")
data class ConvivaConfiguration(
    @SerialName("enabled")
    val isEnabled: Boolean = DEFAULT_CONVIVA_ENABLED,
    val appName: String? = null,
    val customerKey: String? = null,
    val gatewayUrl: String? = null,
) {
    companion object {
        private const val DEFAULT_CONVIVA_ENABLED = true

        internal fun fromJson(jsonObject: JsonObject): ConvivaConfiguration? {
            // The string form is kept so that the logging below can show the input that failed.
            val convivaConfigJsonStr = jsonObject.toString()
            return try {
                defaultJson.decodeFromString<ConvivaConfiguration>(convivaConfigJsonStr)
            } catch (e: SerializationException) {
                Logger.e(e, "Can't decode JSON string: $convivaConfigJsonStr")
                Logger.e(e, "unable to decode $jsonObject to ConvivaConfiguration")
                null
            }
        }
    }
}

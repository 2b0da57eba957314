/*
 * Converts Chromecast launch custom data to and from JSON objects with kotlinx.serialization,
 * using the shared JsonHolder.json instance. Decoding reads a private wrapper and maps its content
 * resource into a ChromecastContentResource with fixed defaults. Encoding serializes this class
 * directly, writing the resource under "contentResource". A separate decoder reads media-session
 * data about ad breaks and audio and text languages. Decoding failures return null instead of
 * throwing.
 */
package de.renmezo.pluggable.chromecast

import com.velririx.commons.network.NetworkConnectionClass
import json.JsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.JsonHolder

/**
 * Custom Data class is used for sending additional data while launching the chromecast
 *
 * @property chromecastContentResource Identifies the content to be loaded
 * @property logsEnabled Enable logging from Chromecast Device
 * */
@Serializable
data class ChromecastCustomData(
    @SerialName("contentResource") val chromecastContentResource: ChromecastContentResource,
    val contentMetadata: CastContentMetadata?,
    val sessionMetadata: SessionMetadata,
    val logsEnabled: Boolean = false
) {
    companion object {
        /**
         * Turns the JsonObject back into text and decodes it as CustomDataWrapper. A decoding
         * exception yields null, but the later toCustomData mapping runs outside runCatching.
         */
        internal fun fromJsonObject(jsonObject: JsonObject): ChromecastCustomData? {
            val jsonString = jsonObject.toString()
            return runCatching {
                JsonHolder.json.decodeFromString(CustomDataWrapper.serializer(), jsonString)
            }.getOrNull()?.toCustomData()
        }

        /**
         * Uses the same text round trip but decodes straight into MediaSessionCustomData with no
         * mapping step, and returns null on any decoding exception.
         */
        internal fun mediaSessionFromJsonObject(jsonObject: JsonObject): MediaSessionCustomData? {
            val jsonString = jsonObject.toString()
            return runCatching {
                JsonHolder.json.decodeFromString(MediaSessionCustomData.serializer(), jsonString)
            }.getOrNull()
        }
    }

    /**
     * The generated serializer writes chromecastContentResource under "contentResource", the same
     * key that CustomDataWrapper reads back.
     */
    internal fun toJsonObject(): JsonObject {
        val jsonString = runCatching {
            JsonHolder.json.encodeToString(serializer(), this)
        }.getOrNull()
        // Falls back to an empty string when encoding fails
        return JsonObject(jsonString ?: "")
    }

    /**
     * Matches the incoming resource JSON. The keys "genre" and "tvshowid" fill genres and
     * tvShowId, and isOdc is false when absent.
     */
    @Serializable
    private data class ContentResourceWrapper(
        val contentType: ContentType,
        val id: String,
        val brand: String?,
        val duration: Long?,
        @SerialName("genre") val genres: List<String>?,
        @SerialName("tvshowid") val tvShowId: String?,
        val isOdc: Boolean = false
    ) {
        fun toContentResource(): ChromecastContentResource {
            // Values that the JSON never carries are fixed here: ad-free is true, there is no
            // watermark or title, and the connection class is unknown.
            return ChromecastContentResource.create(
                id = id,
                pluggableType = contentType,
                isAdFree = true,
                watermark = null,
                tvShowId = tvShowId,
                brand = brand,
                genres = genres,
                duration = duration,
                title = null,
                connectionClass = NetworkConnectionClass.NETWORK_CLASS_UNKNOWN,
                isOdc = isOdc
            )
        }
    }

    /**
     * Has the same fields as ChromecastCustomData, but its resource is decoded through
     * ContentResourceWrapper rather than through ChromecastContentResource's own serializer.
     */
    @Serializable
    private data class CustomDataWrapper(
        val contentResource: ContentResourceWrapper,
        val contentMetadata: CastContentMetadata?,
        val sessionMetadata: SessionMetadata,
        val logsEnabled: Boolean = false
    ) {
        fun toCustomData(): ChromecastCustomData {
            return ChromecastCustomData(
                chromecastContentResource = contentResource.toContentResource(),
                contentMetadata = contentMetadata,
                sessionMetadata = sessionMetadata,
                logsEnabled = logsEnabled
            )
        }
    }

    @Serializable
    data class MediaSessionCustomData(
        val breakInformation: BreakInformation?,
        val currentAudioLanguage: LanguageCustomData?,
        val currentTextLanguage: LanguageCustomData?,
        val audioLanguages: List<LanguageCustomData?>?,
        val textLanguages: List<LanguageCustomData?>?,
        val isWebReceiver: Boolean? = null
    ) {
        val hasBreakClips: Boolean
            get() {
                // True only when clips is non-null and has at least one entry. A null
                // breakInformation or an empty list gives false.
                return breakInformation?.clips != null && breakInformation.clips.isNotEmpty()
            }
    }

    @Serializable
    data class LanguageCustomData(
        val language: String?,
        val role: String?
    )

    @Serializable
    data class BreakInformation(
        val status: Status?,
        val clips: List<Clip>?,
        val isSwitching: Boolean?,
        val start: Float?
    )

    @Serializable
    data class Status(
        val currentBreakClipTime: Float?,
        val breakClipId: String?
    )

    @Serializable
    data class Clip(
        val id: String?,
        val title: String?,
        val duration: Float?,
        val clickThroughUrl: String?
    )
}

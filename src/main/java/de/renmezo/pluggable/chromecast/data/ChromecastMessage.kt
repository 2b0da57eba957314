/*
 * Defines the messages sent to a Chromecast receiver as a sealed kotlinx.serialization hierarchy,
 * where each subclass's SerialName labels its encoded form. Most messages encode through toJson
 * with the shared JsonProvider settings, which logs and reports any failure and returns the
 * StringDefaults fallback instead.
 */
package de.renmezo.pluggable.chromecast.data

import util.JsonProvider
import util.StringDefaults
import reporting.ErrorReporter
import reporting.Integration

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

@Serializable
sealed class ChromecastMessage {

    @Polymorphic
    @Serializable
    @SerialName("INFO_OVERLAY")
    data class InfoOverlayMessage(@SerialName("data") val messageData: InfoOverlayMessageData) : ChromecastMessage()

    @Polymorphic
    @Serializable
    @SerialName("SET_TENANT")
    data class SetTenantMessage(@SerialName("data") val tenantData: TenantData) : ChromecastMessage()

    @Polymorphic
    @Serializable
    @SerialName("SET_AUDIO_LANGUAGE")
    data class SetAudioMessage(@SerialName("data") val messageData: SetAudioMessageData) : ChromecastMessage()

    @Polymorphic
    @Serializable
    @SerialName("SET_TEXT_LANGUAGE")
    data class SetTextMessage(@SerialName("data") val messageData: SetTextMessageData) : ChromecastMessage()

    @Polymorphic
    @Serializable
    @SerialName("CLEAR_TEXT_LANGUAGE")
    object ClearTextMessage : ChromecastMessage() {
        /**
         * Builds the JSON by hand, so the output carries only the type key with the
         * CLEAR_TEXT_LANGUAGE value and no data field.
         */
        override fun toJson(): String = JSONObject()
            .put("type", "CLEAR_TEXT_LANGUAGE")
            .toString()
    }

    open fun toJson(): String {
        // The sealed base serializer picks the runtime subclass and writes its SerialName, so one
        // path encodes every message type.
        val serializer = ChromecastMessage.serializer()
        val encoded = try {
            if (serializer != null) {
                JsonProvider.json().encodeToString(serializer, this) ?: JsonProvider.json().encodeToString(this)
            } else {
                JsonProvider.json().encodeToString(this)
            }
        } catch (e: Exception) {
            Timber.e(e, "Can't encode $this to JSON string")
            ErrorReporter.report(e, integrations = arrayOf(Integration.CRASHLYTICS))
            Timber.d(e)
            null
        }
        // Fall back to the default string when encoding failed
        return encoded ?: StringDefaults.fallback()
    }

    /**
     * Parses the receiver string as a JSON object and sets or overwrites its type key; JSONObject
     * throws if the string is not a JSON object.
     */
    open fun String.appendTypeProperty(type: String): String {
        return JSONObject(this).put("type", type).toString()
    }
}

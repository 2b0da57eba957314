/*
 * Models the messages sent to a Chromecast receiver as a sealed, serializable hierarchy. Each
 * subtype's SerialName is its discriminator value, and toJsonString encodes any message through
 * the shared JsonHolder configuration.
 */
package app.chromecast

import org.json.JSONObject
import serialization.JsonHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ChromecastMessage {

    /**
     * Parses the receiver string as a JSON object and sets "type", replacing any existing value;
     * org.json throws if the string is not a JSON object.
     */
    open fun String.appendType(type: String): String {
        return JSONObject(this).put("type", type).toString()
    }

    // Falls back to an empty string when encoding fails.
    open fun toJsonString(): String {
        // The sealed base serializer encodes polymorphically, so the output carries the subtype's
        // SerialName as its discriminator.
        return runCatching { JsonHolder.json().encodeToString(serializer(), this) }.getOrElse { "" }
    }

    @Serializable
    @SerialName("CLEAR_TEXT_LANGUAGE")
    object ClearTextLanguageMessage : ChromecastMessage() {
        /**
         * Builds the JSON by hand with only a "type" key, bypassing JsonHolder.
         */
        override fun toJsonString() = JSONObject().put("type", "CLEAR_TEXT_LANGUAGE").toString()
    }

    @Serializable
    @SerialName("SET_TEXT_LANGUAGE")
    data class SetTextMessage(
        @SerialName("data")
        val messageData: SetTextMessageData,
    ) : ChromecastMessage()

    @Serializable
    @SerialName("SET_AUDIO_LANGUAGE")
    data class SetAudioMessage(
        @SerialName("data")
        val messageData: SetAudioMessageData,
    ) : ChromecastMessage()

    @Serializable
    @SerialName("SET_TENANT")
    data class SetTenantMessage(
        @SerialName("data")
        val tenantData: TenantData,
    ) : ChromecastMessage()

    @Serializable
    @SerialName("INFO_OVERLAY")
    data class InfoOverlayMessage(
        @SerialName("data")
        val messageData: InfoOverlayMessageData,
    ) : ChromecastMessage()

}

/*
 * Defines the two request shapes sent to fetch playout data, both serializable with
 * kotlinx.serialization. They share the same format, device and feature fields, most with
 * defaults. They differ only in that LarEnabledRequest also carries a linearAdReplacement value.
 * Each subtype has its own explicit serial name.
 */
package app.talvefen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializing the interface type goes through PlayoutPayloadSerializer rather than the default
 * polymorphic serializer, while each subtype keeps its generated serializer.
 */
@Serializable(with = PlayoutPayloadSerializer::class)
sealed interface FetcherRequest {

    /**
     * Callers must supply streamingFormat, encryptionScheme and linearAdReplacement;
     * kotlinx.serialization leaves defaulted fields out of the output unless the format enables
     * encodeDefaults.
     */
    @Serializable
    @SerialName("example.player.internal.FetcherRequest.LarEnabledRequest")
    data class LarEnabledRequest(
        val streamingFormat: StreamingFormatDto,
        val protectionSystem: String = "widevine",
        val platform: String = "android",
        val model: String = "model",
        val manufacturer: String = "manufacturer",
        val maxResolution: Int = 2160,
        val enableDolbyAudio: Boolean = false,
        val enableSubtitles: Boolean = true,
        val enableMultiAudio: Boolean = true,
        val variantName: String = "default",
        val encryptionScheme: EncryptionScheme,

        // Only written out when serialized; there is no accessor for it
        private val linearAdReplacement: String
    ) : FetcherRequest

    /**
     * Same fields as LarEnabledRequest but without linearAdReplacement, so only streamingFormat
     * and encryptionScheme are required.
     */
    @Serializable
    @SerialName("example.player.internal.FetcherRequest.StandardRequest")
    data class StandardRequest(
        val streamingFormat: StreamingFormatDto,
        val protectionSystem: String = "widevine",
        val platform: String = "android",
        val model: String = "model",
        val manufacturer: String = "manufacturer",
        val maxResolution: Int = 2160,
        val enableDolbyAudio: Boolean = false,
        val enableSubtitles: Boolean = true,
        val enableMultiAudio: Boolean = true,
        val variantName: String = "default",
        val encryptionScheme: EncryptionScheme,
    ) : FetcherRequest
}

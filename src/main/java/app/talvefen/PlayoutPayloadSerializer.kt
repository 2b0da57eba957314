/*
 * Serializes both FetcherRequest subtypes through one serializer by handing each value to its
 * subtype's own generated serializer. Decoding works only with a JSON decoder: it first reads the
 * whole object as a JSON element, then picks the subtype from the keys present and decodes that
 * element again.
 */
package app.talvefen

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

class PlayoutPayloadSerializer : KSerializer<FetcherRequest> {

    /**
     * The descriptor declares no elements and takes its name from the Java simple class name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(FetcherRequest::class.java.simpleName)

    override fun deserialize(decoder: Decoder): FetcherRequest {
        require(decoder is JsonDecoder) { "This serializer only works with JSON" }
        val jsonElement = decoder.decodeJsonElement().jsonObject
        return when {
            // Only the key's presence decides: {"linearAdReplacement": null} still selects
            // LarEnabledRequest, while an object without the key becomes StandardRequest.
            jsonElement.containsKey("linearAdReplacement") ->
                decoder.json.decodeFromJsonElement(FetcherRequest.LarEnabledRequest.serializer(), jsonElement)
            else -> decoder.json.decodeFromJsonElement(FetcherRequest.StandardRequest.serializer(), jsonElement)
        }
    }

    override fun serialize(encoder: Encoder, value: FetcherRequest) {
        when (value) {
            is FetcherRequest.LarEnabledRequest ->
                encoder.encodeSerializableValue(FetcherRequest.LarEnabledRequest.serializer(), value)
            is FetcherRequest.StandardRequest ->
                encoder.encodeSerializableValue(FetcherRequest.StandardRequest.serializer(), value)
        }
    }

    companion object
}

/*
 * Writes a VideoMimeType as its plain string value and reads it back through
 * VideoMimeType.fromValue, so the JSON form is a bare string primitive.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.player_api.VideoMimeType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VideoMimeTypeSerializer : KSerializer<VideoMimeType> {
    private val stringDescriptor: SerialDescriptor = String.serializer().descriptor
    override val descriptor: SerialDescriptor
        get() = stringDescriptor

    override fun deserialize(decoder: Decoder): VideoMimeType {
        val type = decoder.decodeSerializableValue(String.serializer())
        // How an unknown string is mapped is decided entirely by fromValue; this serializer adds
        // no fallback of its own.
        return VideoMimeType.fromValue(type)
    }

    override fun serialize(encoder: Encoder, value: VideoMimeType) {
        encoder.encodeSerializableValue(String.serializer(), value.value)
    }
}

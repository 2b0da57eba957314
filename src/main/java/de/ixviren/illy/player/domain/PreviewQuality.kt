/*
 * Lists preview qualities keyed by vertical resolution. The nested serializer writes and reads
 * each quality as that bare integer instead of its enum name, which is how the manifest request
 * body encodes its quality field.
 */
package de.ixviren.illy.player.domain

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
@Keep
enum class PreviewQuality(val resolution: Int) {
    STANDARD(480),
    PAL(576),
    HD(720),
    FULL_HD(1080),
    ULTRA_HD(2160);

    object PreviewQualitySerializer : KSerializer<PreviewQuality> {
        override fun deserialize(decoder: Decoder): PreviewQuality {
            val resolution = decoder.decodeInt()
            // Any integer that matches no listed resolution, such as 1440, decodes to HD instead
            // of throwing.
            return PreviewQuality.entries.find { it.resolution == resolution } ?: HD
        }

        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("javaClass", PrimitiveKind.INT)

        /**
         * HD, for example, is written as 720.
         */
        override fun serialize(encoder: Encoder, value: PreviewQuality) = encoder.encodeInt(value.resolution)
    }
}

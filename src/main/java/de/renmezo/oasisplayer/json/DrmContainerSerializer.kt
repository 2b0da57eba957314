/*
 * Maps DrmContainer to and from JSON through DrmContainerSurrogate and reuses that surrogate's
 * descriptor. Decoding accepts licenseAcquisitionUrl as a fallback name for the license URL, while
 * encoding fills only licenseUrl.
 */
package de.renmezo.oasisplayer.json

import de.renmezo.oasisplayer.player.JSSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DrmContainerSerializer : KSerializer<JSSource.Drm.DrmContainer> {
    override val descriptor: SerialDescriptor = DrmContainerSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): JSSource.Drm.DrmContainer {
        val surrogate = decoder.decodeSerializableValue(DrmContainerSurrogate.serializer())
        // When both URLs are non-null, licenseUrl takes precedence.
        return JSSource.Drm.DrmContainer(
            licenseUrl = surrogate.licenseUrl ?: surrogate.licenseAcquisitionUrl,
            certificateUrl = surrogate.certificateUrl,
            token = surrogate.token
        )
    }

    override fun serialize(encoder: Encoder, value: JSSource.Drm.DrmContainer) {
        // licenseAcquisitionUrl is not passed here, so a value decoded through that fallback is
        // written back under licenseUrl.
        val surrogate = DrmContainerSurrogate(
            licenseUrl = value.licenseUrl,
            certificateUrl = value.certificateUrl,
            token = value.token
        )
        encoder.encodeSerializableValue(DrmContainerSurrogate.serializer(), surrogate)
    }
}

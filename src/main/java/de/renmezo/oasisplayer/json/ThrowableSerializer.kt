/*
 * Serializes any Throwable through a surrogate holding only its message and cause, and rebuilds a
 * plain Throwable from those two values on decoding.
 */
package de.renmezo.oasisplayer.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThrowableSerializer : KSerializer<Throwable> {
    private val throwableDescriptor: SerialDescriptor = ThrowableSurrogate.Companion.serializer().descriptor

    override val descriptor: SerialDescriptor
        get() = throwableDescriptor

    override fun deserialize(decoder: Decoder): Throwable {
        val surrogate = decoder.decodeSerializableValue(ThrowableSurrogate.Companion.serializer())
        // The result is always a base Throwable, so the concrete exception class and the original
        // stack trace do not survive a round trip.
        return Throwable(
            message = surrogate.message,
            cause = surrogate.cause
        )
    }

    override fun serialize(encoder: Encoder, value: Throwable) {
        encoder.encodeSerializableValue(
            ThrowableSurrogate.Companion.serializer(),
            ThrowableSurrogate(
                message = value.message,
                cause = value.cause,
            )
        )
    }
}

/*
 * Serializes a LongRange through a list of longs, so it shares the list descriptor and decodes by
 * reading the list back and rebuilding the range from its two ends.
 */
package de.renmezo.oasisplayer.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Encodes a LongRange as the two-element list [start, endInclusive].
internal object LongRangeSerializer : KSerializer<LongRange> {
    private val longListDescriptor = ListSerializer(Long.serializer()).descriptor

    override val descriptor: SerialDescriptor
        get() = longListDescriptor

    override fun deserialize(decoder: Decoder): LongRange {
        val longs = decoder.decodeSerializableValue(ListSerializer(Long.serializer()))
        // Any list whose size is not exactly two decodes as LongRange.EMPTY instead of failing;
        // for example [5] or [1, 2, 3] both give an empty range.
        return if (longs.isNullOrEmpty() || longs.size != 2) {
            LongRange.EMPTY
        } else {
            LongRange(longs.first(), longs.last())
        }
    }

    override fun serialize(encoder: Encoder, value: LongRange) {
        encoder.encodeSerializableValue(ListSerializer(Long.serializer()), listOf(value.start, value.endInclusive))
    }
}

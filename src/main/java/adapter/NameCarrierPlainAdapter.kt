/*
 * Decodes and encodes a NameCarrierPlain using pb.b_2.i in both directions; the loop keeps the
 * value seen at index 0, and a later match at 0 overwrites an earlier one.
 */
package adapter

import java.io.IOException

/**
 * NameCarrierPlainAdapter — reads and writes [AdEventController.NameCarrierPlain].
 * The `name` field may be null.
 */
object NameCarrierPlainAdapter : pb.a_2<AdEventController.NameCarrierPlain> {
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.NameCarrierPlain {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No null check precedes construction, so input without the key leaves name null in the
        // result.
        return AdEventController.NameCarrierPlain(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.NameCarrierPlain) {
        writer.G("name")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
}

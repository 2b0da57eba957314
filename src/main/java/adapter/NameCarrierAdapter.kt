/*
 * Decodes a NameCarrier by looping the reader over RESPONSE_NAMES and encodes it by writing the
 * key then value.name, both directions using pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * NameCarrierAdapter — reads and writes [AdLayoutContent.NameCarrier].
 * The `name` field is required.
 */
object NameCarrierAdapter : pb.a_2<AdLayoutContent.NameCarrier> {
    /**
     * The position of each key in this list is the number the when branch below matches, so index
     * 0 is name.
     */
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.NameCarrier {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (name == null) pb.f_2.a(reader, "name")
        return AdLayoutContent.NameCarrier(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.NameCarrier) {
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }
}

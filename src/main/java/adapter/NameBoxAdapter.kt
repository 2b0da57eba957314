/*
 * Decodes a NameBox by reading against RESPONSE_NAMES until a result other than 0 appears, then
 * encodes it with the same scalar adapter pb.b_2.a used for decoding.
 */
package adapter

import java.io.IOException

/**
 * NameBoxAdapter - reads and writes [AdLayoutContent.NameBox].
 * The `name` field is required.
 */
object NameBoxAdapter : pb.a_2<AdLayoutContent.NameBox> {
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.NameBox {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If index 0 never matched, name is still null here and pb.f_2.a gets the reader and the
        // key before the constructor is reached.
        if (name == null) pb.f_2.a(reader, "name")
        return AdLayoutContent.NameBox(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.NameBox) {
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }
}

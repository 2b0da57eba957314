/*
 * Decodes a NameBoxPlain from the reader and encodes it back, both through pb.b_2.i, with no
 * presence check, so a missing key yields a NameBoxPlain whose name is null.
 */
package adapter

import java.io.IOException

/**
 * NameBoxPlainAdapter — reads and writes [AdEventController.NameBoxPlain].
 * The `name` field may be null.
 */
object NameBoxPlainAdapter : pb.a_2<AdEventController.NameBoxPlain> {
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.NameBoxPlain {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Reached whether or not index 0 matched; unlike NameBoxAdapter, nothing is called when
        // name is null.
        return AdEventController.NameBoxPlain(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.NameBoxPlain) {
        writer.G("name")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
}

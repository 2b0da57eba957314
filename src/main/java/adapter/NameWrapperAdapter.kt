/*
 * Decodes a NameWrapper through pb.b_2.i, allowing name to stay null when the reader never yields
 * index 0, and encodes it by writing the name key then value.name.
 */
package adapter

import java.io.IOException

/**
 * NameWrapperAdapter — reads and writes [AdEventController.NameWrapper].
 * The `name` field may be null.
 */
object NameWrapperAdapter : pb.a_2<AdEventController.NameWrapper> {
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.NameWrapper {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // A repeated name key simply replaces the earlier value; only the last one reaches
                // the constructor.
                0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AdEventController.NameWrapper(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.NameWrapper) {
        writer.G("name")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
    }
}

/*
 * Decodes a NameHolder by assigning the index 0 value from the reader until another result ends
 * the loop, then checks it is present; encoding writes the name key followed by value.name through
 * pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * NameHolderAdapter2 — reads and writes [AdLayoutContent.NameHolder].
 * The `name` field is required.
 */
object NameHolderAdapter2 : pb.a_2<AdLayoutContent.NameHolder> {
    private val RESPONSE_NAMES = listOf("name")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.NameHolder {
        var name: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The key string passed here matches the entry in RESPONSE_NAMES.
        if (name == null) pb.f_2.a(reader, "name")
        return AdLayoutContent.NameHolder(name = name)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.NameHolder) {
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }
}

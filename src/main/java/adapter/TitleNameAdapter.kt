/*
 * Converts MediaItemEpisode.TitleName, holding a single "name" string. fromJson reads it by index
 * and toJson writes the same key back.
 */
package adapter

import adapter.MediaItemEpisode.TitleName

object TitleNameAdapter : pb.a_2<TitleName> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): TitleName {
        var name: String? = null
        while (true) {
            // Index 0 overwrites name on each repeat. Any other index returns, and
            // pb.f_2.a(reader, "name") is used if name is still null.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> return TitleName(
                    name = name?: pb.f_2.a(reader, "name")
                )
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: TitleName) {
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf("name")
}

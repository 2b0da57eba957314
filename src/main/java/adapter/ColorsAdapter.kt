/*
 * Converts MediaItemEpisode.Colors, which holds three strings: url, vibrantColor and accentColor.
 * fromJson fills them by index, and toJson writes them back in the order of RESPONSE_NAMES.
 */
package adapter

import adapter.MediaItemEpisode.Colors

object ColorsAdapter : pb.a_2<Colors> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Colors {
        var url: String? = null
        var vibrantColor: String? = null
        var accentColor: String? = null
        while (true) {
            // The index points into RESPONSE_NAMES, so 0 is url, 1 is vibrantColor and 2 is
            // accentColor. Any other value builds Colors at once, and a field never read is
            // replaced by the result of pb.f_2.a with that field's name.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> return Colors(
                    url = url?: pb.f_2.a(reader, "url"),
                    vibrantColor = vibrantColor?: pb.f_2.a(reader, "vibrantColor"),
                    accentColor = accentColor?: pb.f_2.a(reader, "accentColor")
                )
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Colors) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }

    /**
     * This list fixes the indices matched in fromJson. Reordering it without also reordering the
     * when branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "accentColor")
}

/*
 * Converts MediaItemEpisode.LogoColors, holding url, vibrantColor and accentColor. fromJson sets
 * each one from its index in RESPONSE_NAMES, and toJson writes all three back in that same order.
 */
package adapter

import adapter.MediaItemEpisode.LogoColors

object LogoColorsAdapter : pb.a_2<LogoColors> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LogoColors {
        var url: String? = null
        var vibrantColor: String? = null
        var accentColor: String? = null
        while (true) {
            // For example, index 1 stores vibrantColor. Any value outside 0 to 2 returns at once,
            // and each field still null is replaced by the result of pb.f_2.a with its name.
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
                else -> return LogoColors(
                    url = url?: pb.f_2.a(reader, "url"),
                    vibrantColor = vibrantColor?: pb.f_2.a(reader, "vibrantColor"),
                    accentColor = accentColor?: pb.f_2.a(reader, "accentColor")
                )
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LogoColors) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }

    /**
     * The position of each name here must match its branch number in fromJson.
     */
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "accentColor")
}

/*
 * Converts an image's accentColor and vibrantColor strings between JSON and
 * AdLayoutContent.ImageColors. fromJson collects both, then checks that neither is null before
 * building the result, and toJson writes them back in the same order.
 */
package adapter

object ImageColorsAdapter : pb.a_2<AdLayoutContent.ImageColors> {
    private val RESPONSE_NAMES =
        listOf("accentColor", "vibrantColor")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.ImageColors {
        var accentColor: String? = null
        var vibrantColor: String? = null

        while (true) {
            // Index 0 is accentColor and index 1 is vibrantColor, following RESPONSE_NAMES, and
            // any other index ends the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (accentColor == null) pb.f_2.a(reader, "accentColor")
        if (vibrantColor == null) pb.f_2.a(reader, "vibrantColor")

        return AdLayoutContent.ImageColors(
            accentColor = accentColor,
            vibrantColor = vibrantColor
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.ImageColors) {
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}

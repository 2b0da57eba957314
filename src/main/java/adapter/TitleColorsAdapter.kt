/*
 * Converts a title's accentColor and vibrantColor strings between JSON and
 * AdLayoutContent.TitleColors, using the same steps as ImageColorsAdapter. fromJson fills both
 * values, then checks each for null, and toJson writes them in list order.
 */
package adapter

object TitleColorsAdapter : pb.a_2<AdLayoutContent.TitleColors> {
    private val RESPONSE_NAMES =
        listOf("accentColor", "vibrantColor")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): AdLayoutContent.TitleColors {
        var accentColor: String? = null
        var vibrantColor: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both colors are required, so a response carrying only one of them reaches the check for
        // the other with a null value.
        if (accentColor == null) pb.f_2.a(reader, "accentColor")
        if (vibrantColor == null) pb.f_2.a(reader, "vibrantColor")

        return AdLayoutContent.TitleColors(
            accentColor = accentColor,
            vibrantColor = vibrantColor
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: AdLayoutContent.TitleColors,
    ) {
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}

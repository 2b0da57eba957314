/*
 * Decodes a UrlColors by looping the reader over three keys, filling each variable from its index,
 * then checking all three before construction; encoding writes url, vibrantColor and accentColor
 * in that fixed order via pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * UrlColorsAdapter - reads and writes [AdLayoutContent.UrlColors].
 * `url`, `vibrantColor` and `accentColor` are all required.
 */
object UrlColorsAdapter : pb.a_2<AdLayoutContent.UrlColors> {
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "accentColor")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.UrlColors {
        var url: String? = null
        var vibrantColor: String? = null
        var accentColor: String? = null
        while (true) {
            // Keys may come in any order, since each result selects its own variable; the loop
            // ends at the first result outside 0 to 2.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks follow the order of RESPONSE_NAMES, so when several are missing, pb.f_2.a
        // receives url before any other key.
        if (url == null) pb.f_2.a(reader, "url")
        if (vibrantColor == null) pb.f_2.a(reader, "vibrantColor")
        if (accentColor == null) pb.f_2.a(reader, "accentColor")
        return AdLayoutContent.UrlColors(url = url, vibrantColor = vibrantColor, accentColor = accentColor)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.UrlColors) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
}

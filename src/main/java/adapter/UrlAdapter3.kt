/*
 * Converts an object holding one required url string between JSON and AdLayoutContent.TitleCover.
 * fromJson checks url for null after the loop, and toJson writes only that field.
 */
package adapter

object UrlAdapter3 : pb.a_2<AdLayoutContent.TitleCover> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.TitleCover {
        var url: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Only index 0 is read, and any other index ends the loop.
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (url == null) pb.f_2.a(reader, "url")

        return AdLayoutContent.TitleCover(
            url = url
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.TitleCover) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

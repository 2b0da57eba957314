/*
 * Maps SeriesEpisodeData.TitleImage to and from an object with one url field. fromJson assigns url
 * on index 0 and stops on any other index.
 */
package adapter

object TrailerUrlAdapter : pb.a_2<SeriesEpisodeData.TitleImage> {
    private val responseNames = listOf<String>(
        "url",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SeriesEpisodeData.TitleImage {
        var url: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeriesEpisodeData.TitleImage(
          url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SeriesEpisodeData.TitleImage
    ) {
        // toJson writes only url, so its output holds the single field that the read loop expects.
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

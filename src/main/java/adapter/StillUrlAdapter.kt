/*
 * Maps SeriesEpisodeData.StillImage to and from an object with a single url field. The read loop
 * stores url on index 0 and breaks on any other index.
 */
package adapter

object StillUrlAdapter : pb.a_2<SeriesEpisodeData.StillImage> {
    private val responseNames = listOf<String>(
        "url",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SeriesEpisodeData.StillImage {
        var url: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeriesEpisodeData.StillImage(
          url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SeriesEpisodeData.StillImage
    ) {
        // The written object holds only url, mirroring responseNames.
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

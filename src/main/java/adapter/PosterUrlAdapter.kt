/*
 * Maps Branding.PosterUrl to and from an object with one url field. fromJson assigns url on index
 * 0 and leaves the loop on any other index.
 */
package adapter

object PosterUrlAdapter : pb.a_2<Branding.PosterUrl> {
    private val responseNames = listOf<String>(
        "url",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Branding.PosterUrl {
        var url: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Branding.PosterUrl(
          url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Branding.PosterUrl
    ) {
        // toJson emits just url, so its output has the one field that fromJson reads.
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

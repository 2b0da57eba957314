/*
 * Maps Branding.ImageUrl to and from an object whose single field is url. fromJson keeps the value
 * whenever index 0 comes back and stops on any other index.
 */
package adapter

object ImageUrlAdapter : pb.a_2<Branding.ImageUrl> {
    private val responseNames = listOf<String>(
        "url",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Branding.ImageUrl {
        var url: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Branding.ImageUrl(
          url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Branding.ImageUrl
    ) {
        // toJson writes only url, the same single field that fromJson looks for.
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

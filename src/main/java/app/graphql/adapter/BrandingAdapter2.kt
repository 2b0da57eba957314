package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object BrandingAdapter2 : pb.a_2<SingleBlockQuery.InteractivityImage> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): SingleBlockQuery.InteractivityImage {
        var id: String? = null
        var url: String? = null
        var copyright: String? = null
        var accentColor: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> copyright = pb.b_2.i.fromJson(reader, customScalarAdapters)
                3 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        if (url == null) {
            pb.f_2.a(reader, "url")
        }
        if (accentColor == null) {
            pb.f_2.a(reader, "accentColor")
        }
        // Arguments are passed by position, so reordering them here or in the InteractivityImage
        // constructor would swap same-typed fields without any named-argument check.
        return SingleBlockQuery.InteractivityImage(
            id,
            url,
            copyright,
            accentColor,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SingleBlockQuery.InteractivityImage
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("copyright")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.copyright)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)

    }

    private val RESPONSE_NAMES = listOf<String>("id", "url", "copyright", "accentColor")
}

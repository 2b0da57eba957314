package app.graphql.adapter

import app.graphql.query.GetSeriesQuery.Brand as Brand2

import app.graphql.query.GetSeriesQuery.Brand
import app.graphql.query.GetSeriesQuery.Logo

object ChannelLogoAdapter2 : pb.a_2<Brand2> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Brand2 {
        var id: String? = null
        var logo: Logo? = null
        var title: String? = null
        var logoOpacity: Int? = null
        var path: String? = null
        while (true) {
            // Branches 0 to 4 follow NAMES (id, logo, title, logoOpacity, path). A result outside
            // 0 to 4 breaks the loop, and a repeated key simply reassigns its local.
            when (reader.b2(NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // The wrapper chain around ColoredLinkAdapter is repeated exactly in toJson, so a
                // change to one side must be made on the other for written logos to read back.
                1 -> logo = pb.b_2.d(ColoredLinkAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                2 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
                3 -> logoOpacity = pb.b_2.k.fromJson(reader, customScalarAdapters)
                4 -> path = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, logo and title fall back to pb.f_2.a when missing, while logoOpacity and path pass
        // through as null.
        return Brand2(
            id = id ?: pb.f_2.a(reader, "id"),
            logo = logo ?: pb.f_2.a(reader, "logo"),
            title = title ?: pb.f_2.a(reader, "title"),
            logoOpacity = logoOpacity,
            path = path
        )
    }

    /**
     * Every key name is emitted unconditionally, including logoOpacity and path when their values
     * are null.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Brand2) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("logo")
        pb.b_2.d(ColoredLinkAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.logo)
        writer.G("title")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("logoOpacity")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
        writer.G("path")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.path)
    }

    private val NAMES: List<String> = listOf(
        "id",
        "logo",
        "title",
        "logoOpacity",
        "path"
    )
}

package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.GetCompilationByIdQuery.Image1

object BrandLogoAdapter2 : pb.a_2<Image1> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Image1 {
        var accentColor: String? = null
        var type: ImageType? = null
        var url: String? = null
        while (true) {
            // Branch numbers match positions in NAMES (0 accentColor, 1 type, 2 url), and any
            // other result ends the loop, so the list and the branches must change together.
            when (reader.b2(NAMES)) {
                0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: a field still null after the loop takes its value from
        // pb.f_2.a, called with the reader and that field's key.
        return Image1(
            accentColor = accentColor ?: pb.f_2.a(reader, "accentColor"),
            type = type ?: pb.f_2.a(reader, "type"),
            url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Image1) {
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("type")
        EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val NAMES: List<String> = listOf(
        "accentColor",
        "type",
        "url"
    )
}

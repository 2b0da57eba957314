/*
 * Converts the Image2 object of GetCompilationByIdQuery, which holds accentColor, an ImageType and
 * url, to and from JSON. The type field is read and written by EnumValueSixAdapter, while the two
 * strings use pb.b_2.a. fromJson checks all three fields for null after the loop, and toJson emits
 * them in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import app.graphql.ImageType
import app.graphql.query.GetCompilationByIdQuery
import app.adapters.EnumValueSixAdapter

object ColorLinkAdapter : pb.a_2<GetCompilationByIdQuery.Image2> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetCompilationByIdQuery.Image2 {
        var accentColor: String? = null
        var type: ImageType? = null
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // EnumValueSixAdapter is used on both sides, so the mapping of ImageType values to
                // JSON is decided there and not in this file.
                1 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are checked in list order, so when several are absent, accentColor is
        // reported first.
        if (accentColor == null) {
            pb.f_2.a(reader, "accentColor")
        }
        if (type == null) {
            pb.f_2.a(reader, "type")
        }
        if (url == null) {
            pb.f_2.a(reader, "url")
        }
        return GetCompilationByIdQuery.Image2(
            accentColor = accentColor,
            type = type,
            url = url
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetCompilationByIdQuery.Image2
    ) {
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("type")
        EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf<String>("accentColor", "type", "url")
}

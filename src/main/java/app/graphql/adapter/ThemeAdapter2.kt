/*
 * Converts GetNextEpisodeOfEpisodeQuery.Image to and from a JSON object with five keys. fromJson
 * collects each value into a nullable local and then builds the Image. toJson writes the keys back
 * in the order of RESPONSE_NAMES. The type key goes through EnumValueSixAdapter to and from
 * ImageType on both sides.
 */
package app.graphql.adapter

import app.graphql.ImageType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import app.adapters.EnumValueSixAdapter

object ThemeAdapter2 : pb.a_2<GetNextEpisodeOfEpisodeQuery.Image> {
    private val RESPONSE_NAMES = listOf("id", "copyright", "type", "url", "accentColor")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetNextEpisodeOfEpisodeQuery.Image {
        var id: String? = null
        var copyright: String? = null
        var type: ImageType? = null
        var url: String? = null
        var accentColor: String? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> copyright = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                4 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetNextEpisodeOfEpisodeQuery.Image(
            id = id ?: pb.f_2.a(reader, "id"),
            copyright = copyright,
            type = type ?: pb.f_2.a(reader, "type"),
            url = url ?: pb.f_2.a(reader, "url"),
            accentColor = accentColor ?: pb.f_2.a(reader, "accentColor")
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetNextEpisodeOfEpisodeQuery.Image) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("copyright")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.copyright)
        writer.G("type")
        EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
}

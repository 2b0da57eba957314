/*
 * Converts a GetEpisodeByIdQuery.Image1 to and from JSON. type goes through ImageTypeAdapter into
 * an ImageType, and url and accentColor go through b_2.a. All three are checked after the loop,
 * before the object is built.
 */
package app.graphql.adapter

import app.adapters.ImageTypeAdapter
import app.graphql.ImageType
import app.graphql.query.GetEpisodeByIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlColorAdapter : a_2<GetEpisodeByIdQuery.Image1> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpisodeByIdQuery.Image1 {
        var type: ImageType? = null
        var url: String? = null
        var accentColor: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                // type uses ImageTypeAdapter directly with no wrapping chain, both here and in
                // toJson.
                0 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> accentColor = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fields are checked in declaration order, so when type and url are both absent,
        // pb.f_2.a sees "type" first.
        if (type == null) {
            pb.f_2.a(reader, "type")
        }

        if (url == null) {
            pb.f_2.a(reader, "url")
        }

        if (accentColor == null) {
            pb.f_2.a(reader, "accentColor")
        }

        return GetEpisodeByIdQuery.Image1(
            type = type,
            url = url,
            accentColor = accentColor
        )
    }

    /**
     * Keys are written in FIELD_NAMES order, and every key is written on each call.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpisodeByIdQuery.Image1) {
        writer.G("type")
        ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("accentColor")
        b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }

    private val FIELD_NAMES = listOf("type", "url", "accentColor")
}

/*
 * Reads and writes PlayerMetadataByAssetIdQuery.Brand2, which has three fields. logo is delegated
 * to UrlFieldAdapter wrapped by b_2.d(..., false), and title and path go to members of b_2.
 * fromJson and toJson both follow the order of responseNames.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TitleLogoAdapter: a_2<PlayerMetadataByAssetIdQuery.Brand2> {

    private val responseNames = listOf("title", "logo", "path")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): PlayerMetadataByAssetIdQuery.Brand2 {

        var title: String? = null
        var logo: PlayerMetadataByAssetIdQuery.Logo? = null
        var path: String? = null

        // Index 0 is title, 1 is logo and 2 is path. Any other result from b2 ends reading.
        while (true) {
            when(reader.b2(responseNames)) {
                0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> logo = b_2.d(UrlFieldAdapter, false).fromJson(reader, customScalarAdapters)
                2 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PlayerMetadataByAssetIdQuery.Brand2(
            title = title ?: pb.f_2.a(reader, "title"),
            logo = logo ?: pb.f_2.a(reader, "logo"),
            path = path,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: PlayerMetadataByAssetIdQuery.Brand2
    ) {
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("logo")
        b_2.d(UrlFieldAdapter, false).toJson(writer, customScalarAdapters, value.logo)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
    }
}

/*
 * Converts PlayerMetadataByAssetIdQuery.TitleImage1, whose only field is url, to and from JSON.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlAdapter10 : a_2<PlayerMetadataByAssetIdQuery.TitleImage1> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.TitleImage1 {
        var url: String? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If the loop never stores url, pb.f_2.a is called with the reader and "url" to supply the
        // value passed to TitleImage1.
        return PlayerMetadataByAssetIdQuery.TitleImage1(url ?: pb.f_2.a(reader, "url"))
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PlayerMetadataByAssetIdQuery.TitleImage1) {
        // Written under the same name listed in RESPONSE_NAMES, which is the name fromJson matches
        // on.
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "url",
    )
}

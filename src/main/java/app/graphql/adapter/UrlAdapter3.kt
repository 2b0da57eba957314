/*
 * Reads and writes a still image that holds one url field for
 * PlayerMetadataByAssetIdQuery.StillImage2.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlAdapter3 : a_2<PlayerMetadataByAssetIdQuery.StillImage2> {
    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.StillImage2 {
        var url: String? = null
        // The loop stops at the first reader.b2 result other than 0. If the url index comes back
        // twice, the later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If url is still null after the loop, the value comes from pb.f_2.a for the key "url".
        return PlayerMetadataByAssetIdQuery.StillImage2(
            url = url ?: pb.f_2.a(reader, "url")
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerMetadataByAssetIdQuery.StillImage2) {
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}

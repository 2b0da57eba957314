/*
 * Converts a Logo to and from an object holding one "url" string. It uses the same read loop and
 * absent-field handling as UrlBoundAdapter.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

object UrlFieldAdapter : a_2<PlayerMetadataByAssetIdQuery.Logo> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.Logo {
        var _url: String?

        _url = null
        loop@ while (true) {
            // The loop keeps the last url read at index 0 and stops on any other result.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> { _url = b_2.a.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        // If url never arrived, pb.f_2.a receives the reader and "url" before the Logo is
        // constructed.
        if (_url == null) {
            pb.f_2.a(reader, "url") }
        return PlayerMetadataByAssetIdQuery.Logo(_url)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerMetadataByAssetIdQuery.Logo) {
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}

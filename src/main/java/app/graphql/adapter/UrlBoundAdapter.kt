/*
 * Reads the single "url" string of a StillImageSimple and writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

object UrlBoundAdapter : a_2<PlayerPlaylistMetadataByPlaylistIdQuery.StillImageSimple> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.StillImageSimple {
        var _url: String?

        _url = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> { _url = b_2.a.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        // An absent url, still null because no result was 0, is passed with the reader and the
        // name "url" to pb.f_2.a before the object is built.
        if (_url == null) {
            pb.f_2.a(reader, "url") }
        return PlayerPlaylistMetadataByPlaylistIdQuery.StillImageSimple(_url)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.StillImageSimple) {
        // Only the url key and its string are written, matching the one entry in RESPONSE_NAMES.
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}

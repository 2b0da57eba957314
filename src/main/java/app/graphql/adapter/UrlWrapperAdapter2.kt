package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

/**
 * Maps a StillImage5 to and from an object with one "url" string. It reads until the name lookup
 * stops returning 0 and writes the value back as a single url entry.
 */
object UrlWrapperAdapter2 : a_2<PlayerMetadataByAssetIdQuery.StillImage5> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.StillImage5 {
        var _url: String?

        _url = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> { _url = b_2.a.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        // A null url here means the field was never read. The reader and the name go to pb.f_2.a
        // before StillImage5 is built.
        if (_url == null) {
            pb.f_2.a(reader, "url") }
        return PlayerMetadataByAssetIdQuery.StillImage5(_url)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerMetadataByAssetIdQuery.StillImage5) {
        writer.G("url")
        b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * One entry, so 0 is the only result the loop treats as a field.
     */
    private val RESPONSE_NAMES = listOf("url")
}

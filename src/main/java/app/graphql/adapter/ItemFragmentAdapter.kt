/*
 * Converts a playlist asset (PlayerPlaylistMetadataByPlaylistIdQuery.Asset, the alias under which
 * PlaybackController is imported) to and from JSON. fromJson reads __typename first and then fills
 * up to three parts, onClip, onExtra and onCompilationItem, through VideoAdapter2,
 * VideoWrapperAdapter and VideoAdapter3. Each part is filled only when its n_2.c check passes.
 * toJson writes __typename and then each non-null part through the same adapter.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object ItemFragmentAdapter : a_2<PlayerPlaylistMetadataByPlaylistIdQuery.Asset> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.Asset {
        var __typename: String? = null
        var onClip: PlayerPlaylistMetadataByPlaylistIdQuery.OnClip? = null
        var onExtra: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtra? = null
        var onCompilationItem: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItem? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        val typename = __typename
        // Without __typename none of the checks below can run, so a missing one throws
        // IllegalStateException instead of returning an empty asset.
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        // Clip assets are only read when the "includeClipsAssets" variable allows them
        if (n_2.c(n_2.b(n_2.h("Clip"), n_2.i("includeClipsAssets")), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          onClip = VideoAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (n_2.c(n_2.h("Extra"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          onExtra = VideoWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        // These are three independent ifs. A typename that passes several checks fills several
        // parts, and one that passes none leaves all three null.
        if (n_2.c(n_2.h("CompilationItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          onCompilationItem = VideoAdapter3.fromJson(reader, customScalarAdapters)
        }
        return PlayerPlaylistMetadataByPlaylistIdQuery.Asset(typename, onClip, onExtra, onCompilationItem)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PlayerPlaylistMetadataByPlaylistIdQuery.Asset) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onClip != null) {
          VideoAdapter2.toJson(writer, customScalarAdapters, value.onClip)
        }
        if (value.onExtra != null) {
          VideoWrapperAdapter.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onCompilationItem != null) {
          VideoAdapter3.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
}

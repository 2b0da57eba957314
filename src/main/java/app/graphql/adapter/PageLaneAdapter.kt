/*
 * Builds SingleBlockQuery.Block from one JSON object in two phases. First, a single pass collects
 * __typename, id and assets. Then the local part function runs each lane type's adapter, but only
 * when the n_2.c check on typename passes for that type. toJson goes the other way: it writes the
 * three common fields, then writes the fields of each non-null part flat into the same open
 * object, with no key of its own.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the block of SingleBlockQuery: __typename, id and the assets, then the part of the
 * lane's own type, read again from the start of the same object by that part's adapter.
 */
object PageLaneAdapter : a_2<SingleBlockQuery.Block> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "assets")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SingleBlockQuery.Block {
        var typename: String? = null
        var id: String? = null
        var assets: List<SingleBlockQuery.BlockAsset?>? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> assets = b_2.a(b_2.b(b_2.c(CoverFragmentUnionAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename is handed to apollo.api.f_2.a before any part is tried, because
        // every part decision passes typename to n_2.c.
        if (typename == null) apollo.api.f_2.a(reader, "__typename")

        // This local helper is shared by the six part reads. When the check fails, it returns null
        // without calling z or the adapter, so the reader is left untouched for the next part.
        fun <T> part(type: String, adapter: a_2<T>): T? =
            if (n_2.c(n_2.h(type), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.z()
                adapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // The parts are tried in this fixed order, and each match calls z before its adapter, so
        // every matching part starts a read of its own. Adding a lane type needs a line here, a
        // field in Block and a matching line in toJson.
        val heroLane = part("HeroLane", HeroLaneAssetsAdapter)
        val highlightLane = part("HighlightLane", HighlightLaneAssetsAdapter)
        val playlistLane = part("PlaylistLane", PlaylistAssetsAdapter)
        val interactivityLane = part("InteractivityLane", ContentBlockAdapter)
        val alsalorLane = part("AlsalorLane", TeaserListAdapter)
        val startPersonalizationSelectionLane = part("StartPersonalizationSelectionLane", CallToActionAdapter)

        // id and assets are checked only here, after every part has been read, and a missing one
        // goes to apollo.api.f_2.a.
        return SingleBlockQuery.Block(
            typename = typename,
            id = id ?: apollo.api.f_2.a(reader, "id"),
            assets = assets ?: apollo.api.f_2.a(reader, "assets"),
            heroLane = heroLane,
            highlightLane = highlightLane,
            playlistLane = playlistLane,
            interactivityLane = interactivityLane,
            alsalorLane = alsalorLane,
            startPersonalizationSelectionLane = startPersonalizationSelectionLane,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SingleBlockQuery.Block) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("assets")
        b_2.a(b_2.b(b_2.c(CoverFragmentUnionAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
        // A part is written only when it is set. Its adapter writes straight into the object
        // already opened by the caller, so its fields follow assets directly.
        value.heroLane?.let { HeroLaneAssetsAdapter.toJson(writer, customScalarAdapters, it) }
        value.highlightLane?.let { HighlightLaneAssetsAdapter.toJson(writer, customScalarAdapters, it) }
        value.playlistLane?.let { PlaylistAssetsAdapter.toJson(writer, customScalarAdapters, it) }
        value.interactivityLane?.let { ContentBlockAdapter.toJson(writer, customScalarAdapters, it) }
        value.alsalorLane?.let { TeaserListAdapter.toJson(writer, customScalarAdapters, it) }
        value.startPersonalizationSelectionLane?.let { CallToActionAdapter.toJson(writer, customScalarAdapters, it) }
    }
}

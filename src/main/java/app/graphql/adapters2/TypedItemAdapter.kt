/*
 * Reads and writes the HeroBlockQuery Asset3 type under its alias. Only __typename is collected in
 * the loop, and a single gate listing 23 type names decides whether ContentItemAdapter2 reads
 * playableVodAssetFragment. toJson writes __typename, then the fragment only when it is non-null.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.Asset3 as AsPlayableAsset3

import app.blocks.HeroBlockQuery.Asset3
import app.graphql.response.ContentItemAdapter2
import app.graphql.response.PlayableVodAssetFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for [AsPlayableAsset3].
 */
object TypedItemAdapter : a_2<AsPlayableAsset3> {
    private val responseKeys = listOf(
        "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AsPlayableAsset3 {
        var typename: String? = null
        var playableVodAssetFragment: PlayableVodAssetFragment? = null

        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here, before the gate, so the gate
        // never sees null.
        typename ?: throw IllegalStateException("__typename was not found")
        // All 23 names go into one n_2.h call, so a single n_2.c result decides the only fragment
        // read. There is no other branch: when the result is false, playableVodAssetFragment stays
        // null.
        if (n_2.c(
                n_2.h(
                    "Brand", "Clip", "Compilation", "CompilationItem", "EpgEntry", "Episode", "Extra",
                    "GenreItem", "InteractivityItem", "Livestream", "Movie", "PageTeaser", "Playlist",
                    "ScheduleSportsEvent", "Season", "SelectableSport", "Series", "Sport", "SportsCompetition",
                    "SportsMatch", "SportsStage", "Teaser", "WatchAssistantCategory",
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        }

        return AsPlayableAsset3(
            __typename = typename,
            playableVodAssetFragment = playableVodAssetFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: AsPlayableAsset3) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // When the fragment is null, only the __typename key and value are written.
        value.playableVodAssetFragment?.let { ContentItemAdapter2.toJson(writer, customScalarAdapters, it) }
    }
}

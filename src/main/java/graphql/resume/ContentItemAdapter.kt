/*
 * Converts a continue-watching asset between JSON and ContinueWatchingQuery.Asset, which pairs a
 * required __typename with an optional PlayableVodAssetFragment. fromJson reads the typename first
 * and then hands the same reader to ContentItemAdapter2 only if the n_2 check accepts it against
 * the listed type names. toJson writes __typename and then lets ContentItemAdapter2 write the
 * fragment's fields into the same object. ResumePositionAdapter uses this adapter for each item's
 * asset.
 */
package graphql.resume

import app.continuewatching.ContinueWatchingQuery
import app.graphql.response.ContentItemAdapter2
import app.graphql.response.PlayableVodAssetFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object ContentItemAdapter : a_2<ContinueWatchingQuery.Asset> {

    private val typenameFieldNames = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
            ContinueWatchingQuery.Asset {

        var playableVodAssetFragment: PlayableVodAssetFragment? = null
        var typename: String? = null

        // Each time b2 returns 0 the typename is read again, so a repeated value overwrites the
        // earlier one.
        while (reader.b2(typenameFieldNames) == 0) {
            typename = b_2.a.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename throws IllegalStateException here, before any fragment is read.
        check(typename != null) {
            "__typename was not found"
        }

        // The fragment is only read when the typename is one of its possible types
        if (n_2.c(
                n_2.h(
                    "Brand", "Clip", "Compilation",
                    "CompilationItem", "EpgEntry", "Episode", "Extra",
                    "GenreItem", "InteractivityItem", "Livestream",
                    "Movie", "PageTeaser", "Playlist", "ScheduleSportsEvent",
                    "Season", "SelectableSport", "Series", "Sport",
                    "SportsCompetition", "SportsMatch", "SportsStage", "Teaser",
                    "WatchAssistantCategory"
                ),
                customScalarAdapters.c, typename, customScalarAdapters.d, null
            )
        ) {
            // z is called on the reader before ContentItemAdapter2 reads from it, so keep these
            // two steps in this order.
            reader.z()
            playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        }

        return ContinueWatchingQuery.Asset(
            __typename = typename,
            playableVodAssetFragment = playableVodAssetFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2,
                        value: ContinueWatchingQuery.Asset) {

        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // Without a fragment, only __typename is written.
        if (value.playableVodAssetFragment != null) {
            ContentItemAdapter2.toJson(writer, customScalarAdapters, value.playableVodAssetFragment)
        }
    }
}

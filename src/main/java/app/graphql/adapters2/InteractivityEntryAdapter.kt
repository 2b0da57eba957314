/*
 * Reads a PlaylistBlockQuery.Asset1, imported as PlayableAsset2, by first taking __typename. If
 * pb.n_2.c returns true for a fixed list of 23 type names, it rewinds and reads the whole object
 * as a PlayableVodAssetFragment through ContentItemAdapter2. Otherwise the fragment stays null and
 * only __typename is kept. Writing mirrors this: __typename is always written, and the fragment's
 * output only when the fragment is present.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery.Asset1 as PlayableAsset2
import app.graphql.response.ContentItemAdapter2
import app.graphql.response.PlayableVodAssetFragment

object InteractivityEntryAdapter : pb.a_2<PlayableAsset2> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayableAsset2 {
        // playableVodAssetFragment stays null unless the pb.n_2.c call below returns true.
        var typename: String?  = null
        var playableVodAssetFragment: PlayableVodAssetFragment?  = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        
        // A missing __typename ends reading with an IllegalStateException carrying "__typename was
        // not found". This happens before the match below, which needs a non-null name.
        check(typename != null) {
            "__typename was not found"
        }

        // pb.n_2.c receives the 23 names wrapped by pb.n_2.h, customScalarAdapters.c, the
        // typename, customScalarAdapters.d and null. Its Boolean result alone decides whether the
        // fragment is read.
        if (pb.n_2.c(
                pb.n_2.h(
                    "Brand",
                    "Clip",
                    "Compilation",
                    "CompilationItem",
                    "EpgEntry",
                    "Episode",
                    "Extra",
                    "GenreItem",
                    "InteractivityItem",
                    "Livestream",
                    "Movie",
                    "PageTeaser",
                    "Playlist",
                    "ScheduleSportsEvent",
                    "Season",
                    "SelectableSport",
                    "Series",
                    "Sport",
                    "SportsCompetition",
                    "SportsMatch",
                    "SportsStage",
                    "Teaser",
                    "WatchAssistantCategory"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // Rewind so the fragment adapter reads the object from its start
            reader.z()
            playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        }
        // __typename is always non-null here because of the check above.
        return PlayableAsset2(
            __typename = typename,
            playableVodAssetFragment = playableVodAssetFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlayableAsset2) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // When the fragment is null, only __typename is written.
        value.playableVodAssetFragment?.let { playableVodAssetFragment ->
            ContentItemAdapter2.toJson(writer, customScalarAdapters, playableVodAssetFragment)
        }
    }
}

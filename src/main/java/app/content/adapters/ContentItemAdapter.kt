/*
 * Reads and writes the playable asset. A loop collects `__typename`, and a missing one throws. The
 * content-item fragment is read by ContentItemAdapter2, after reader.z(), only when the pb.n_2.c
 * check on the name list and that type name returns true. toJson writes `__typename` and then the
 * fragment only if it is non-null, so an Asset1 built without a fragment writes back as its type
 * name alone.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.ContentItemAdapter2
import app.graphql.response.PlayableVodAssetFragment
import apollo.api.e0_2

/** Adapts the playable asset: its `__typename` and, when that is one of the content types listed
 below, the content-item fragment read from the same object. */
object ContentItemAdapter : pb.a_2<BlockGridQuery.Asset1> {
    private const val __TYPENAME = "__typename"
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.Asset1 {
        var typename: String? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The throw comes before any fragment read, so every Asset1 built here has a non-null
        // __typename; for example, a loop that ends on its very first result leaves typename null
        // and lands here.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var playableVodAssetFragment: PlayableVodAssetFragment? = null

        // The list holds 23 names in alphabetical order and is passed with typename and the two
        // customScalarAdapters fields; when the check fails, playableVodAssetFragment stays null.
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
            reader.z()
            playableVodAssetFragment = ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        }


        return BlockGridQuery.Asset1(
            __typename = typename,
            playableVodAssetFragment = playableVodAssetFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.Asset1) {
        writer.G(__TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // This pairs with the optional read in fromJson: a missing fragment adds nothing after
        // `__typename`.
        if (value.playableVodAssetFragment != null) {
            ContentItemAdapter2.toJson(writer, customScalarAdapters, value.playableVodAssetFragment)
        }
    }

    private val RESPONSE_NAMES = listOf(__TYPENAME)
}

/*
 * Converts a ChannelTeaserFragment.Program between JSON and the Kotlin object. fromJson first
 * collects __typename from the reader. It then uses that typename to decide whether to hand the
 * same reader to ContentItemAdapter2 for the playable fragment. toJson writes __typename and then,
 * only when the fragment is present, lets ContentItemAdapter2 write its fields after it.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object BrandedItemAdapter : a_2<ChannelTeaserFragment.Program> {

    /**
     * The __typename branch in fromJson matches index 0 of this list, so the list and the when
     * branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "__typename",
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): ChannelTeaserFragment.Program {
        var __typename: String? = null
        // The loop ends on the first index the when does not handle. If index 0 comes back more
        // than once, __typename keeps the last value read.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, a missing __typename throws IllegalStateException at
        // once rather than going through pb.f_2.a, and this happens before any fragment read.
        val typename = __typename ?: throw IllegalStateException("__typename was not found")

        // The fragment is only read when the typename is one of these types
        val `playableVodAssetFragment`: PlayableVodAssetFragment? = if (n_2.c(
                n_2.h(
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
                    "WatchAssistantCategory",
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // As in the sibling adapters, where this call comes before re-reading the same object,
            // reader.z() precedes handing the reader to ContentItemAdapter2.
            reader.z()
            ContentItemAdapter2.fromJson(reader, customScalarAdapters)
        } else null

        return ChannelTeaserFragment.Program(
            __typename = typename,
            `playableVodAssetFragment` = `playableVodAssetFragment`
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: ChannelTeaserFragment.Program
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // When the fragment is null nothing follows __typename, so a type that failed the check
        // above round-trips with only its typename.
        value.`playableVodAssetFragment`?.let { ContentItemAdapter2.toJson(writer, customScalarAdapters, it) }
    }
}

/*
 * Reads a NextPlaylistItemQuery asset by first taking its __typename. Only when that name is in a
 * fixed list of 23 types does it read the same object again as an on-demand playback fragment.
 * Writing emits __typename and appends the fragment's fields only when a fragment is present, so
 * an asset whose type is outside the list is written without them. Apart from the Asset type it
 * builds, its logic matches ContentItemAdapter.
 */
package app.playlist.adapter

import app.graphql.adapters.OnDemandPlaybackContentAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import app.playback3.NextPlaylistItemQuery.Asset as Asset1

object AssetItemAdapter : pb.a_2<Asset1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Asset1 {
        var __typename: String? = null
        // Starts null and stays null for any typename outside the list below.
        var onDemandPlaybackContentFragment: OnDemandPlaybackContentFragment? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails here with an IllegalStateException from check, before any
        // fragment read, because the type test below needs a non-null name.
        check(__typename != null) { "__typename was not found" }

        // Read the fragment only when the typename is one of its possible types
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
                ), customScalarAdapters.c, __typename, customScalarAdapters.d, null
            )
        ) {
            // Rewind so the fragment reads the same object again
            reader.z()
            onDemandPlaybackContentFragment = OnDemandPlaybackContentAdapter.fromJson(reader, customScalarAdapters)
        }

        return Asset1(
            __typename,
            onDemandPlaybackContentFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Asset1
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        value.run {
            if (onDemandPlaybackContentFragment != null) {
                OnDemandPlaybackContentAdapter.toJson(writer, customScalarAdapters, onDemandPlaybackContentFragment)
            }
        }
    }
}

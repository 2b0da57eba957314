/*
 * Reads and writes the polymorphic asset of the watch-next query. Parsing first scans only the
 * __typename field. If that type is one of the listed possible types, it rewinds the reader and
 * parses the same object again as the playback content fragment; otherwise the fragment stays
 * null.
 */
package app.playlist.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import app.graphql.adapters.OnDemandPlaybackContentAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import app.playback3.OnDemandWatchNextQuery
import json.JsonReader
import json.JsonWriter2

object AssetTypenameAdapter : Adapter<OnDemandWatchNextQuery.Asset> {
    private val TYPENAME_FIELDS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDemandWatchNextQuery.Asset {
        var __typename: String? = null
        var onOnDemandPlaybackContentFragment: OnDemandPlaybackContentFragment? = null
        // selectName gives the index of a matched name in TYPENAME_FIELDS; the first other name
        // ends the scan, so any later fields are left for the fragment pass.
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException before any fragment parsing.
        checkNotNull(__typename) { "__typename was not found" }
        if (TypeConditions.matches(TypeConditions.possibleTypes("Brand", "Clip", "Compilation", "CompilationItem", "EpgEntry", "Episode", "Extra", "GenreItem", "InteractivityItem", "Livestream", "Movie", "PageTeaser", "Playlist", "ScheduleSportsEvent", "Season", "SelectableSport", "Series", "Sport", "SportsCompetition", "SportsMatch", "SportsStage", "Teaser", "WatchAssistantCategory"), customScalarAdapters.adapters, __typename, customScalarAdapters.variables(), null)) {
            // The rewind returns to the start of the object so the fragment adapter can read
            // fields the scan already passed.
            reader.rewind()
            onOnDemandPlaybackContentFragment = OnDemandPlaybackContentAdapter.fromJson(reader, customScalarAdapters)
        }
        return OnDemandWatchNextQuery.Asset(__typename, onOnDemandPlaybackContentFragment)
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: OnDemandWatchNextQuery.Asset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writing emits __typename and then, when present, the fragment's fields into the same
        // object.
        value.onDemandPlaybackContentFragment?.let { OnDemandPlaybackContentAdapter.toJson(writer, customScalarAdapters, it) }
    }
}

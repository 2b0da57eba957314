/*
 * Maps a JSON object with a required id string and an optional duration integer to
 * VideoWithDurationAlt2, and back. fromJson collects both fields in whatever order they appear and
 * builds the value after the loop. toJson always writes both names, id first.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2
object IdDurationAdapter7: Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2> {
    private val NAMES: List<String> = listOf(
        "id",
        "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2 {
        var __id: String? = null
        // Stays null both when duration is absent and when it is explicitly null; the two cases
        // are not told apart.
        var __duration: Int? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __duration = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Only id is enforced. {"duration": 120} with no id goes to missingField, while {"id":
        // "a"} with no duration gives duration = null.
        return PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2(
            id = __id ?: missingField(reader, "id"),
            duration = __duration
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.VideoWithDurationAlt2) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("duration")
        // A null duration is still written, as a JSON null under the duration name.
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
}

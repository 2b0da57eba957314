/*
 * Converts the Video type nested in PlaybackController, which is imported under the alias
 * PlayerPlaylistMetadataByPlaylistIdQuery, to and from a JSON object that holds only a required
 * string id.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

object IdOnlyAdapter5: Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Video> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.Video {
        var id: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no id key was matched, id is still null, and Assertions.missingField is given the
        // reader and the name "id" in place of a value.
        return PlayerPlaylistMetadataByPlaylistIdQuery.Video(
                id ?: Assertions.missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.Video) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val FIELD_NAMES = listOf("id")
}

/*
 * Reads and writes VideoAlt from the aliased playlist metadata query, an object with a single
 * required id string. The read loop ends on any result that is not the id index, and a missing id
 * fails through FieldErrors.missingField instead of yielding null.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object IdAdapter3 : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt> {
    private val RESPONSE_NAMES = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt(
            id = id ?: FieldErrors.missingField(reader, "id")
        )
    }

    /**
     * Emits only the id key into the object the caller has opened. No __typename is written, which
     * matches what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.VideoAlt) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/*
 * Handles the Parent type of PlaybackController, imported under the alias
 * PlayerPlaylistMetadataByPlaylistIdQuery. fromJson takes __typename from the object, rewinds, and
 * lets MediaItemAdapter2 read the same object from its start as extraItemParent; toJson writes
 * __typename and then MediaItemAdapter2's fields into that same object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import adapter.MediaItemAdapter2
import json.JsonReader
import json.JsonWriter2

object TypenameFragmentAdapter: Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Parent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.Parent {
        var typename: String? = null

        // This first pass keeps only __typename, and any other selectName result ends it; the
        // rewind after it is what lets MediaItemAdapter2 see the object's remaining fields.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again, starting over.
        reader.rewind()
        val extraItemParent = MediaItemAdapter2.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return PlayerPlaylistMetadataByPlaylistIdQuery.Parent(
            __typename = typename,
            extraItemParent = extraItemParent
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.Parent) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        MediaItemAdapter2.toJson(writer, customScalarAdapters, value.extraItemParent)
    }
}

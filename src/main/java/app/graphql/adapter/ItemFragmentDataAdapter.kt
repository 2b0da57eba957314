/*
 * Serializes PlaybackController's LinkedParent, reached through the
 * PlayerPlaylistMetadataByPlaylistIdQuery alias, in both directions. Parsing walks the object for
 * __typename, rewinds the reader and hands the whole object to MediaItemAdapter. Writing puts
 * __typename first and lets MediaItemAdapter append the remaining fields.
 */
package app.graphql.adapter

import adapter.MediaItemEpisode
import adapter.MediaItemAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery

/**
 * LinkedParent pairs a __typename with a MediaItemEpisode value that MediaItemAdapter reads from the same
 * object.
 */
object ItemFragmentDataAdapter: Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent {
        var __typename: String? = null

        // This variable is typed MediaItemEpisode and is set only after the rewind.
        var clipItemParent: MediaItemEpisode? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        clipItemParent = MediaItemAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked only after MediaItemAdapter has run, so a missing type name
        // surfaces through Assertions.missingField even when the fragment parsed.
        return PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent(
                __typename ?: Assertions.missingField(reader, "__typename"),
                clipItemParent!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.LinkedParent) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // In values built by fromJson this field is never null, because !! is applied right after
        // it is assigned.
        MediaItemAdapter.toJson(writer, customScalarAdapters, value.clipItemParent)
    }

    private val FIELD_NAMES = listOf("__typename")
}

/*
 * Converts the Compilation shape of the playlist metadata query, imported under the alias
 * PlayerPlaylistMetadataByPlaylistIdQuery, to and from JSON. The object holds __typename plus a
 * compilationFragment, which TitleDetailsAdapter3 parses from the same object after a rewind.
 * toJson mirrors this by writing __typename and then the fragment's fields side by side in one
 * object.
 */
package app.graphql.adapter

import adapter.TitleDetailsAdapter3
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ContentFragmentAdapter : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Compilation> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.Compilation {
        var typename: String? = null
        // Unlike the sibling adapters, this loop uses an unlabeled break. Inside a when in Kotlin,
        // that break still exits the while loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The rewind lets TitleDetailsAdapter3 read the whole object again, including keys the
        // typename scan has already passed.
        reader.rewind()
        val customVideo = TitleDetailsAdapter3.fromJson(
            reader,
            customScalarAdapters
        )
        // A missing __typename fails through FieldErrors.missingField after the fragment has
        // already been parsed.
        return PlayerPlaylistMetadataByPlaylistIdQuery.Compilation(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            compilationFragment = customVideo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerPlaylistMetadataByPlaylistIdQuery.Compilation
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TitleDetailsAdapter3.toJson(
            writer,
            customScalarAdapters,
            value.compilationFragment
        )
    }
}

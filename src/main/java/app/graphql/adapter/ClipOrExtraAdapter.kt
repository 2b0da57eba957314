/*
 * Reads and writes the polymorphic asset of the playlist metadata query, where one JSON object may
 * carry clip, extra or compilation-item fields depending on its __typename. fromJson first scans
 * for __typename. Then, for each type condition that holds, it rewinds the reader and lets that
 * type's adapter parse the whole object again, so several branches can be filled from the same
 * fields. toJson writes __typename and then each non-null branch into the same object, so the
 * output is a flat merge of their fields.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ClipOrExtraAdapter : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.AssetAlt> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayerPlaylistMetadataByPlaylistIdQuery.AssetAlt {
        // Each branch stays null unless its type condition matches; for a typename of "Extra" only
        // onExtra is set.
        var onClip: PlayerPlaylistMetadataByPlaylistIdQuery.OnClipAlt? = null
        var onExtra: PlayerPlaylistMetadataByPlaylistIdQuery.OnExtraAlt? = null
        var onCompilationItem: PlayerPlaylistMetadataByPlaylistIdQuery.OnCompilationItemAlt? = null

        var typeName: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // Unlike the Assertions-based checks in the other adapters, a missing typename throws
        // IllegalStateException directly here, since every branch test below needs it.
        if (typeName == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Clip fields are only read when the includeClipsAssets variable is set
        if (BooleanExpressions.evaluate(
                BooleanExpressions.and(
                    BooleanExpressions.possibleTypes("Clip"),
                    BooleanExpressions.variable("includeClipsAssets")
                ),
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onClip = ClipAdapter.fromJson(reader, customScalarAdapters)
        }

        // This test has no variable term, so any object whose typename matches Extra is parsed
        // whatever the query variables are. A Clip object with includeClipsAssets false leaves all
        // three branches null.
        if (BooleanExpressions.evaluate(
                BooleanExpressions.possibleTypes("Extra"),
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onExtra =
                ContentItemAdapter13.fromJson(
                    reader,
                    customScalarAdapters
                )
        }

        if (BooleanExpressions.evaluate(
                BooleanExpressions.possibleTypes("CompilationItem"),
                customScalarAdapters.falseVariables,
                typeName,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onCompilationItem =
                ContentItemAdapter10.fromJson(
                    reader,
                    customScalarAdapters
                )
        }

        return PlayerPlaylistMetadataByPlaylistIdQuery.AssetAlt(typeName, onClip, onExtra, onCompilationItem)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerPlaylistMetadataByPlaylistIdQuery.AssetAlt
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null branches are skipped rather than written, so only the fields of matched types
        // appear in the output.
        if (value.onClip != null) {
            ClipAdapter.toJson(writer, customScalarAdapters, value.onClip)
        }
        if (value.onExtra != null) {
            ContentItemAdapter13.toJson(
                writer,
                customScalarAdapters,
                value.onExtra
            )
        }

        if (value.onCompilationItem != null) {
            ContentItemAdapter10.toJson(
                writer,
                customScalarAdapters,
                value.onCompilationItem
            )
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}

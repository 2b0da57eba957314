/*
 * Converts the JSON object holding the two colour strings accentColor and vibrantColor into an
 * Image2 value, and back. fromJson reads field names in a loop and stores each string as it
 * appears, then builds Image2 once the loop ends. toJson writes the same two names in a fixed
 * order. Neither method opens or closes the object, so the caller must place the reader inside it
 * and wrap the writer calls.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for PlayerPlaylistMetadataByPlaylistIdQuery.Image2
object ColorPairAdapter2: Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Image2> {
    /**
     * selectName returns a position in this list, and the when branches below rely on 0 being
     * accentColor and 1 being vibrantColor.
     */
    private val NAMES: List<String> = listOf(
        "accentColor",
        "vibrantColor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.Image2 {
        var __accentColor: String? = null
        var __vibrantColor: String? = null
        // Fields may arrive in any order, and any selectName result other than 0 or 1 ends the
        // loop.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __accentColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __vibrantColor = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Both colours are required, so a field that never appeared is handed to missingField
        // instead of being passed on as null.
        return PlayerPlaylistMetadataByPlaylistIdQuery.Image2(
            accentColor = __accentColor ?: missingField(reader, "accentColor"),
            vibrantColor = __vibrantColor ?: missingField(reader, "vibrantColor")
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.Image2) {
        writer.name("accentColor")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
        writer.name("vibrantColor")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}

/*
 * Writes the five variables of NextPlaylistItemQuery as JSON name/value pairs into an object the
 * caller has already opened.
 */
package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import adapters.PlaylistItemTypeAdapter as StringScalarAdapter07
import app.graphql.query.NextPlaylistItemQuery
import json.JsonWriter2

object PlaylistVariablesWriter {

    fun serialize(
        writer: JsonWriter2,
        value: NextPlaylistItemQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The order is fixed: playlistId, playlistItemId, includeAgeRating,
        // supportedPlaylistItemTypes, includeResumePosition. The two ids and both flags go through
        // required adapters.
        writer.name("playlistId")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.playlistId)
        writer.name("playlistItemId")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.playlistItemId)
        writer.name("includeAgeRating")
        Adapters.RequiredBooleanAdapter.toJson(writer, customScalarAdapters, value.includeAgeRating)
        writer.name("supportedPlaylistItemTypes")
        // List entries may be null; each non-null entry is written through StringScalarAdapter07.
        Adapters.list(Adapters.nullable(StringScalarAdapter07)).toJson(writer, customScalarAdapters, value.supportedPlaylistItemTypes)
        writer.name("includeResumePosition")
        Adapters.RequiredBooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    }

}

/*
 * Writes the assetId variable of GetSportsMatchHighlightsQuery as one JSON name and string value,
 * into an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonWriter

object AssetIdVariablesAdapter {

    fun toJson(writer: JsonWriter, value: GetSportsMatchHighlightsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("assetId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.assetId)
    }
}

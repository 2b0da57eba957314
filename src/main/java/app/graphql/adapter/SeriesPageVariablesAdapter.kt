/*
 * Writes GetBonusQuery's seriesId, first and offset as named JSON values, in that order, into an
 * object the caller has already opened; each one goes through a non-null adapter.
 */
package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter
import app.graphql.query.GetBonusQuery

object SeriesPageVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: GetBonusQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("seriesId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.seriesId)
    writer.name("first")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("offset")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.offset)
  }
}

/*
 * Writes the three variables of a GetSportsMatchQuery as name and value pairs into a JSON object
 * that the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchQuery
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter

public object PlaybackVariablesWriter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: GetSportsMatchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("assetId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.assetId)
    writer.name("includeWatchNext")
    // Both flags use the non-null BooleanAdapter, so each one is always written as true or false.
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}

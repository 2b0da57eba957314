/*
 * Serialises the variables of SearchQuery as name/value pairs into an object the caller has
 * already opened. Each of the nine variables goes through a non-null adapter, so every call writes
 * all nine names in the fixed order text, first, offset and then the six include flags.
 */
package app.graphql.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.SearchQuery
import json.JsonWriter2

public object QueryVariablesAdapter {
  public fun writeVariables(
    writer: JsonWriter2,
    `value`: SearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // text is written as a String and first and offset as Ints, so first = 20 and offset = 40
    // become "first":20 and "offset":40.
    writer.name("text")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("first")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("offset")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
    writer.name("includeLivestreamInEpgFragment")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeLivestreamInEpgFragment)
    writer.name("includeEpgEntries")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeEpgEntries)
    writer.name("includeClipsAssets")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeClipsAssets)
  }
}

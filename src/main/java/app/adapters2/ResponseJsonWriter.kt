package app.adapters2

import adapters.AppAdapter
import adapters.StoreAdapter
import app.graphql.operations.GetUserStateQuery
import apollo.api.CustomScalarAdapters
import json.JsonWriter

/**
 * Writes the variables of GetUserStateQuery, store and app, into an object the caller has opened.
 */
object ResponseJsonWriter {
  fun toJson(
    writer: JsonWriter,
    value: GetUserStateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("store")
    StoreAdapter.toJson(writer, customScalarAdapters, value.store)
    writer.name("app")
    AppAdapter.toJson(writer, customScalarAdapters, value.app)
  }
}

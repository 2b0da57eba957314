/*
 * Writes the store and app fields of a GetUserProfileQuery as two named entries, delegating each
 * value to StoreAdapter and AppAdapter.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery
import adapters.AppAdapter
import adapters.StoreAdapter
import apollo.api.CustomScalarAdapters
import json.JsonWriter

object RootDataWriter {
  fun writeRoot(
    writer: JsonWriter,
    value: GetUserProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Only names and values are written here; no object is opened or closed, so the caller owns
    // the enclosing object.
    writer.name("store")
    StoreAdapter.toJson(writer, customScalarAdapters, value.store)
    writer.name("app")
    AppAdapter.toJson(writer, customScalarAdapters, value.app)
  }
}

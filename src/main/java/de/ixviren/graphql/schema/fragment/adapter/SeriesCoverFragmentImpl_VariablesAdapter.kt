/*
 * Serializes the series cover fragment's two boolean flags, includeWatchNext then includeBookmark,
 * as named JSON values.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the series cover fragment.
 */
object SeriesCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SeriesCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both flags are written on every call; no object is begun here, so the caller supplies the
    // enclosing one.
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}

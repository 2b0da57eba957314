/*
 * Serializes the extra cover fragment's three boolean flags as named JSON values in a fixed order.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the extra cover fragment.
 */
object ExtraCoverFragmentImpl_VariablesAdapter {
  /**
   * Each flag is written on every call with no presence check; no object is begun here, so the
   * caller supplies the enclosing one.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ExtraCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
  }
}

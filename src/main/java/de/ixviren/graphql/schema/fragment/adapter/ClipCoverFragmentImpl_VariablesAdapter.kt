/*
 * Serializes the clip cover fragment's three boolean flags as named JSON values in a fixed order.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the clip cover fragment.
 */
object ClipCoverFragmentImpl_VariablesAdapter {
  /**
   * All three flags are written on every call with no presence check, and no object is begun or
   * ended here, so the caller supplies the enclosing object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ClipCoverFragmentImpl,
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

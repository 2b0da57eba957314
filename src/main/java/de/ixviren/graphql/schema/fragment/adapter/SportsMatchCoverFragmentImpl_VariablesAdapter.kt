/*
 * Serializes the sports match cover fragment's two boolean flags, includeWatchNext then
 * includeResumePosition, as named JSON values.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the sports match cover fragment.
 */
object SportsMatchCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SportsMatchCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both flags are written on every call; no object is begun here, so the caller supplies the
    // enclosing one.
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}

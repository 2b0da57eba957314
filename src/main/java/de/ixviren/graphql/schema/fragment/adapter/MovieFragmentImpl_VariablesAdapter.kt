/*
 * Writes the one variable of a MovieFragmentImpl, includeTrailer, as a Boolean entry.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.MovieFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the movie fragment.
 */
object MovieFragmentImpl_VariablesAdapter {
  /**
   * Adds exactly one name and value; opening and closing the JSON object is left to the caller.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: MovieFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("includeTrailer")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTrailer)
  }
}

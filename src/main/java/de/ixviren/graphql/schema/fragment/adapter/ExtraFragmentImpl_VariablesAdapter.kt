/*
 * Writes the one variable of an ExtraFragmentImpl, includeAgeRating, as a Boolean entry.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.ExtraFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the extra fragment.
 */
object ExtraFragmentImpl_VariablesAdapter {
  /**
   * Adds exactly one name and value; opening and closing the JSON object is left to the caller.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ExtraFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("includeAgeRating")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAgeRating)
  }
}

/*
 * Turns an EpisodeCoverFragmentImpl into its variables JSON: one name and one Boolean.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the episode cover fragment.
 */
object EpisodeCoverFragmentImpl_VariablesAdapter {
  /**
   * Writes only a name and a value, no braces, so the caller must have opened a JSON object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: EpisodeCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}

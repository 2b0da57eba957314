/*
 * Turns a fragment into its variables JSON: one name, one Boolean.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the compilation cover fragment.
 */
object CompilationCoverFragmentImpl_VariablesAdapter {
  /**
   * Writes only a name and a value, no braces, so the caller must have opened a JSON object.
   */
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CompilationCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}

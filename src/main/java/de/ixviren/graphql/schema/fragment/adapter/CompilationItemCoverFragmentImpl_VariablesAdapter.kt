/*
 * Turns a CompilationItemCoverFragmentImpl into its variables JSON: one name and one Boolean.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the compilation item cover fragment.
 */
object CompilationItemCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CompilationItemCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name goes first and BooleanAdapter then writes the value under it, so the caller must
    // hold an open JSON object.
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}

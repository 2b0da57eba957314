/*
 * Turns a MovieCoverFragmentImpl into its variables JSON: one name and one Boolean.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the movie cover fragment.
 */
object MovieCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: MovieCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The name goes first and BooleanAdapter then writes the value under it, inside the object the
    // caller has opened.
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}

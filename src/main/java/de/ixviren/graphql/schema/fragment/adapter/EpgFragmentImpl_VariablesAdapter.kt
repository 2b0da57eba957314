/*
 * Writes the one variable of an EpgFragmentImpl, a Boolean, into an open JSON object.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.EpgFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the EPG fragment.
 */
object EpgFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: EpgFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Name before value: JsonWriter pairs each value with the name written just before it.
    writer.name("includeLivestreamInEpgFragment")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeLivestreamInEpgFragment)
  }
}

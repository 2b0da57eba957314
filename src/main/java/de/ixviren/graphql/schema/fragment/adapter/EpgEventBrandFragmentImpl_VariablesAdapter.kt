/*
 * Serializes the EPG event brand fragment's variables: an optional first value followed by four
 * boolean flags that are always written.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f1_2
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the EPG event brand fragment; "first" only when it is present.
 */
object EpgEventBrandFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: EpgEventBrandFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // first is written only when it is an instance of f1_2.c_2; in any other case the name is left
    // out entirely rather than written as null.
    if (value.first is f1_2.c_2) {
            writer.name("first")
      Adapters.e(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.first)
          }
    // The four flags follow in this fixed order whether or not first was written.
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
    writer.name("includeLivestreamInEpgFragment")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters,
        value.includeLivestreamInEpgFragment)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
  }
}

package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f1_2
import de.ixviren.graphql.schema.fragment.EpgBrandFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the EPG brand fragment; "first" only when it is present.
 */
object EpgBrandFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: EpgBrandFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An absent first leaves the name out entirely, while Present(null) still writes the name with
    // an explicit JSON null. The name sits inside the guard for that reason.
    if (value.first is f1_2.c_2) {
            writer.name("first")
      Adapters.e(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.first)
          }
  }
}

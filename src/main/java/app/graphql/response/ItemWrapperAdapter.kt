/*
 * Converts SportsMatchFragment.Brand2 to and from JSON as a __typename plus a brand fragment.
 * BrandAdapter always reads and writes the fragment, with no type condition.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Brand2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ItemWrapperAdapter : Adapter<SportsMatchFragment.Brand2> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand2 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // BrandAdapter runs before the __typename check, so when __typename is absent,
    // Assertions.missingField is reached only after the fragment has been read.
    reader.z()
    val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
    return Brand2(
      typename = typename ?: Assertions.missingField(reader, "__typename"),
      brandFragment = brandFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Brand2) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)

    // The fragment is written right after typename, matching the order in which fromJson reads
    // them.
    BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}

/*
 * Maps the extra variant of a landscape block item, made of a required __typename and an extra
 * fragment. CatalogItemAdapter reads that fragment from, and writes it into, the same object. The
 * fragment is parsed after rewinding, with no check of __typename, and before a missing __typename
 * fails the read through missingField.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.LandscapeBlockQuery.OnExtra
import app.graphql.response.CatalogItemAdapter

object TypenameInfoAdapter : Adapter<OnExtra> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnExtra {
    var typename: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start
    reader.rewind()
    val extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)

    return OnExtra(
      __typename = typename ?: missingField(reader, "__typename"),
      _extraFragment = extraFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnExtra,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's members follow __typename in the one object that the enclosing adapter
    // opened.
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
  }
}

/*
 * Reads a JSON object into AssetRestrictionFragmentOnAsset.WatchNext8, pairing its __typename with
 * a restriction fragment parsed by RegistrationFlagsAdapter, and writes it back. Both directions
 * put __typename first and leave the rest of the object to that adapter.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object ShowItemAdapter : Adapter<AssetRestrictionFragmentOnAsset.WatchNext8> {
  private val RESPONSE_NAMES: List<String> = listOf(
          "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.WatchNext8 {
    var __typename: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // This reads from the rewound reader, so RegistrationFlagsAdapter starts at the object's first
    // name, not where the scan stopped; its result is stored as assetRestrictionFragment.
    val assetRestriction = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)

    return AssetRestrictionFragmentOnAsset.WatchNext8(
      __typename = __typename ?: missingField(reader, "__typename"),
      assetRestrictionFragment = assetRestriction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AssetRestrictionFragmentOnAsset.WatchNext8) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}

/*
 * Reads and writes a WatchNext6 made of its __typename plus an asset restriction fragment. Parsing
 * takes two passes over the same object: first for __typename, then, after a rewind, the whole
 * object again through RegistrationFlagsAdapter.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object TypenameAdapter3 : Adapter<AssetRestrictionFragmentOnAsset.WatchNext6> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssetRestrictionFragmentOnAsset.WatchNext6 {
    var typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val assetRestriction = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    // The typename check runs only after the fragment has been parsed.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return AssetRestrictionFragmentOnAsset.WatchNext6(
      __typename = typename,
      assetRestrictionFragment = assetRestriction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: AssetRestrictionFragmentOnAsset.WatchNext6) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields land in the same object as __typename, not under a name of their own.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}

/*
 * Converts AssetRestrictionFragmentOnAsset.WatchNext9 to and from JSON as a __typename plus an
 * asset restriction fragment. RegistrationFlagsAdapter always reads and writes the fragment, with
 * no type condition.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext9
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object NodeAdapter4 : Adapter<AssetRestrictionFragmentOnAsset.WatchNext9> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNext9 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        // Any selectName result other than 0 ends the loop, leaving typename null if __typename
        // was never matched.
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read before the __typename check, so Assertions.missingField is reached only
    // after RegistrationFlagsAdapter has run.
    reader.z()
    val assetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)
    return WatchNext9(
      __typename = typename ?: Assertions.missingField(reader, "__typename"),
      assetRestrictionFragment = assetRestrictionFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WatchNext9) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment follows __typename, the same order in which fromJson reads them.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}

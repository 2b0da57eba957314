/*
 * Produces the WatchNext5 entry of AssetRestrictionFragmentOnAsset from one JSON object read
 * twice. A first pass takes __typename, then RegistrationFlagsAdapter re-reads the rewound object
 * into an AssetRestrictionFragment.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext5
import tb.JsonReader
import tb.JsonWriter

public object ResponseDataAdapter : Adapter<WatchNext5> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WatchNext5 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val assetRestriction: AssetRestrictionFragment = RegistrationFlagsAdapter.fromJson(reader, customScalarAdapters)


    // The fragment is parsed before the __typename check, so a failing fragment read surfaces
    // before missingField is reached.
    return WatchNext5(
      __typename = typename ?: missingField(reader, "__typename"),
      assetRestrictionFragment = assetRestriction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: WatchNext5) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)


    // The fragment's keys follow __typename inside the object the caller opened.
    RegistrationFlagsAdapter.toJson(writer, customScalarAdapters, value.assetRestrictionFragment)
  }
}

/*
 * Reads and writes an AssetRestrictionFragmentOnAsset.Series2 whose single watchNext field may be
 * null. EpisodeRefAdapter handles a watchNext value that is present. Unlike the __typename
 * adapters, this one has no rewind and no missingField check.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object WatchNextAdapter8 : Adapter<AssetRestrictionFragmentOnAsset.Series2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "watchNext"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.Series2 {
    // Stays null if watchNext is absent or null in the JSON, and Series2 is still built.
    var watchNext_1: AssetRestrictionFragmentOnAsset.WatchNext7? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The outer nullable lets a JSON null become null; any other value is passed through
        // notNull to EpisodeRefAdapter.
        0 -> watchNext_1 = Adapters.nullable(Adapters.notNull(EpisodeRefAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AssetRestrictionFragmentOnAsset.Series2(
      watchNext = watchNext_1
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetRestrictionFragmentOnAsset.Series2,
  ) {
    writer.name("watchNext")
    Adapters.nullable(Adapters.notNull(EpisodeRefAdapter, true)).toJson(writer, customScalarAdapters,
        value.watchNext)
  }
}

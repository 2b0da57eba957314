/*
 * Converts an AssetRestrictionFragmentOnAsset.Series to and from JSON through its single optional
 * watchNext field. MetadataAdapter parses a watchNext value that is not null. The code reads in a
 * single pass with no rewind, and no field is treated as required.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object WatchNextItemsAdapter : Adapter<AssetRestrictionFragmentOnAsset.Series> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "watchNext"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetRestrictionFragmentOnAsset.Series {
    // No missingField check follows, so an absent watchNext simply leaves this null in the Series.
    var watchNext_1: AssetRestrictionFragmentOnAsset.WatchNext1? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> watchNext_1 = Adapters.nullable(Adapters.notNull(MetadataAdapter,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AssetRestrictionFragmentOnAsset.Series(
      watchNext = watchNext_1
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssetRestrictionFragmentOnAsset.Series,
  ) {
    writer.name("watchNext")
    // A null watchNext is still written under the watchNext key, with the nullable wrapper
    // handling the null value.
    Adapters.nullable(Adapters.notNull(MetadataAdapter, true)).toJson(writer, customScalarAdapters,
        value.watchNext)
  }
}

/*
 * Reads and writes the CurrentPlaylistItem type, whose one field, asset, goes through ItemAdapter
 * wrapped by Adapters.obj and Adapters.b in both fromJson and toJson.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.Asset
import app.graphql.response.AssetRestrictionFragmentOnAsset.CurrentPlaylistItem
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object AssetFieldAdapter : Adapter<AssetRestrictionFragmentOnAsset.CurrentPlaylistItem> {
  private val ASSET_KEYS = listOf("asset")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlaylistItem {
    var asset: Asset? = null
    while (true) {
      when (reader.selectName(ASSET_KEYS)) {
        // Index 0 matches the only key in ASSET_KEYS, and any other result from selectName ends
        // the loop.
        0 -> asset = Adapters.b(Adapters.obj(ItemAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "asset" is never matched, asset stays null and is passed into the item as it is.
    return CurrentPlaylistItem(
      asset = asset
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlaylistItem) {
    writer.G("asset")
    Adapters.b(Adapters.obj(ItemAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
  }
}

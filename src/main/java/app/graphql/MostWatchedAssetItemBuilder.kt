package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the MostWatchedAssetItem union; declares no field properties, it only builds the MostWatchedAssetItemMap.
 */
class MostWatchedAssetItemBuilder(
  customScalarAdapters: e0_2,
) : a1_2<MostWatchedAssetItemMap>(customScalarAdapters) {
  override fun a(): MostWatchedAssetItemMap = MostWatchedAssetItemMap(b())
}

package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the PlayableAsset union; declares no field properties, it only builds the
 * PlayableAssetMap.
 */
class PlayableAsset2(
  customScalarAdapters: e0_2,
) : a1_2<PlayableAssetMap>(customScalarAdapters) {
  override fun a(): PlayableAssetMap = PlayableAssetMap(b())
}

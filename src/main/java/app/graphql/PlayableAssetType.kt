package app.graphql

import apollo.api.CompiledNamedType
import apollo.api.UnionType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class PlayableAssetType {
  companion object Factory : ResponseAdapter<PlayableAsset2> {
    /**
     * Built once when the companion is first used, so each listed getType call runs then, in this
     * order.
     */
    val type: CompiledNamedType = UnionType("PlayableAsset",
        ImageSelections.getReturnFallbackType(), LiveAsset.getType(),
        DurationSelections.getType(), ProductSelections.getType(), AssetDetails.getExtraType(),
        ContentAsset.getType())

    override fun create(customScalarAdapters: CustomScalarAdapters): PlayableAsset2 =
        PlayableAsset2(customScalarAdapters)

    @JvmName("typeOf") fun getType(): CompiledNamedType = type
  }
}

package app.graphql

import apollo.api.CompiledNamedType
import apollo.api.UnionType
import apollo.api.CustomScalarAdapters
import apollo.api.BuilderFactory

class PlayableAssetType {
  companion object Factory : BuilderFactory<PlayableAsset2> {
    /**
     * Built once when the companion is first used, so each listed member type is read then, in this
     * order.
     */
    val type: CompiledNamedType = UnionType("PlayableAsset",
        MovieType.getType(), SportsMatchType.type,
        EpisodeType.episodeType, CompilationItemType.type, ExtraSelections.type,
        ClipType.type)

    override fun create(customScalarAdapters: CustomScalarAdapters): PlayableAsset2 =
        PlayableAsset2(customScalarAdapters)

    @JvmName("typeOf") fun getType(): CompiledNamedType = type
  }
}

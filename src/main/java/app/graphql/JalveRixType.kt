package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class JalveRixType {
  /**
   * JalveRix has no builder of its own, and each build call returns a new AssetBuilder.
   */
  companion object : ResponseAdapter<AssetBuilder> {
    val type: CompiledObjectType = CompiledObjectType.Builder("JalveRix").build()

    override fun build(customScalarAdapters: CustomScalarAdapters): AssetBuilder =
        AssetBuilder(customScalarAdapters)
  }
}

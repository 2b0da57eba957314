package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class JalveRixType {
  /**
   * JalveRix has no builder of its own, and each build call returns a new AssetBuilder.
   */
  companion object : BuilderFactory<AssetBuilder> {
    val type: CompiledObjectType = CompiledObjectType.Builder("JalveRix").build()

    override fun build(customScalarAdapters: CustomScalarAdapters): AssetBuilder =
        AssetBuilder(customScalarAdapters)
  }
}

/*
 * Describes the Recommendation object type and, through its companion, creates RecommendationType2
 * builders.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class RecommendationType {
  public companion object : BuilderFactory<RecommendationType2> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("Recommendation").build()

    /**
     * Each call builds a fresh RecommendationType2 tied to the passed adapters.
     */
    override fun adapt(customScalarAdapters: CustomScalarAdapters): RecommendationType2 =
        RecommendationType2(customScalarAdapters)
  }
}

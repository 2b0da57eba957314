/*
 * Supplies the PostRollRecommendation object type descriptor and, through create, a new
 * PostRollRecommendationQuery built from the scalar adapters each call passes in.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class PostRollRecommendationAdapter {
  public companion object : BuilderFactory<PostRollRecommendationQuery> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("PostRollRecommendation").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): PostRollRecommendationQuery =
        PostRollRecommendationQuery(customScalarAdapters)
  }
}

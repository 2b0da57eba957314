package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class PostRollRecommendationQuery(customScalarAdapters: e0_2) :
    a1_2<PostRollRecommendationMap>(customScalarAdapters) {
  // Property values are stored in the builder's field map
  public var assets: List<Any?> by b()

  public var recoCorrelationId: String by b()

  init {
    // Runs after both b() delegates above are created, since Kotlin initializes members in
    // declaration order.
    c("PostRollRecommendation")
  }

  /**
   * Passes b() again, the same call each property above delegates to.
   */
  override fun a(): PostRollRecommendationMap = PostRollRecommendationMap(b())
}

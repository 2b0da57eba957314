/*
 * Builder with type name "Recommendation": assets sits under "assets" in one delegated map and
 * recoCorrelationId under its own name in another, and create() builds a Recommendation from a
 * createFieldMap() result.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class RecommendationType2(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<Recommendation>(customScalarAdapters) {
  private val variables: MutableMap<String, Any?> = createFieldMap()

  private val extras: MutableMap<String, Any?> = createFieldMap()

  init {
    setTypeName("Recommendation")
  }

  var assets: List<Any?>? by variables

  var recoCorrelationId: String? by extras

  override fun create(): Recommendation = Recommendation(createFieldMap())
}

/*
 * Builds a StandardLaneMap tagged with the StandardLane type name; it holds optional lane fields,
 * a list of nested AssetLaneMap entries and a LinkMap target.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class StandardLaneBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<StandardLaneMap>(customScalarAdapters) {
  init {
    setTypeName("StandardLane")
  }

  private var id: String? by createMap()

  private var anchorId: String? by createMap()

  private var assets: List<AssetLaneMap>? by createMap()

  private var blockGroupId: String? by createMap()

  private var headline: String? by createMap()

  private var isPersonalized: Boolean? by createMap()

  /**
   * Declared non-null, unlike every other field in this builder.
   */
  private var targetLink: LinkMap by createMap()

  override fun build(): StandardLaneMap = StandardLaneMap(createMap())
}

/*
 * Builds a CollectionLane field map. Each nullable property is delegated to emptyVariables(), and
 * build() wraps the emptyVariables() result in ReadOnlyFieldMap215.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class CollectionLaneAdapter(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyFieldMap215>(customScalarAdapters) {
  public var id: String? by emptyVariables()

  public var anchorId: String? by emptyVariables()

  public var assets: List<Any?>? by emptyVariables()

  public var blockGroupId: String? by emptyVariables()

  public var headline: String? by emptyVariables()

  public var isPersonalized: Boolean? by emptyVariables()

  init {
    // Runs at construction, so the type name is set before callers assign fields or call build().
    this.setTypeName("CollectionLane")
  }

  override fun build(): ReadOnlyFieldMap215 = ReadOnlyFieldMap215(emptyVariables())
}

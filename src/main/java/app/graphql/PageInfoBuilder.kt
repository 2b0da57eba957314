package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class PageInfoBuilder(
  customScalarAdapters: e0_2,
) : a1_2<PageInfoMap>(customScalarAdapters) {
  // Each property reads and writes the builder's field map.
  var startCursor: String? by b()

  var endCursor: String? by b()

  var hasNextPage: Boolean? by b()

  var hasPreviousPage: Boolean? by b()

  var totalCount: Int? by b()

  /**
   * Runs at construction, before any property is assigned.
   */
  init {
    // Type name of the built object.
    c("PageInfo")
  }

  /**
   * Builds from the same map the delegated properties above write into.
   */
  override fun a() = PageInfoMap(b())
}

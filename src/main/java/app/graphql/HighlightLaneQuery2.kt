/*
 * Exposes six nullable HighlightLane properties, each delegated by name to a map from b();
 * construction passes "HighlightLane" to c(), and a() wraps what b() returns in a
 * ReadOnlyFieldMap34.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class HighlightLaneQuery2(
  customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldMap34>(customScalarAdapters) {
  private val idMap: MutableMap<String, kotlin.Any?> = b()
  /**
   * Reading this before anything is stored throws NoSuchElementException unless the map already
   * holds the key "id"; assigning null stores that key with a null value.
   */
  var id: String? by idMap
  private val anchorIdMap: MutableMap<String, kotlin.Any?> = b()
  var anchorId: String? by anchorIdMap
  private val assetsMap: MutableMap<String, kotlin.Any?> = b()
  var assets: List<kotlin.Any?>? by assetsMap
  private val blockGroupIdMap: MutableMap<String, kotlin.Any?> = b()
  var blockGroupId: String? by blockGroupIdMap
  private val headlineMap: MutableMap<String, kotlin.Any?> = b()
  var headline: String? by headlineMap
  private val isPersonalizedMap: MutableMap<String, kotlin.Any?> = b()
  var isPersonalized: Boolean? by isPersonalizedMap

  init {
    c("HighlightLane")
  }

  override fun a(): ReadOnlyFieldMap34 = ReadOnlyFieldMap34(b())
}

/*
 * Collects the fields of an UpcomingLiveLane result through properties delegated to newFieldMap(),
 * and build wraps newFieldMap() in a ReadOnlyFieldsMap.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class UpcomingLaneQuery(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyFieldsMap>(customScalarAdapters) {
  var id: String?
    by newFieldMap()

  var anchorId: String?
    by newFieldMap()

  var assets: List<Any?>?
    by newFieldMap()

  var blockGroupId: String?
    by newFieldMap()

  var headline: String?
    by newFieldMap()

  var isPersonalized: Boolean?
    by newFieldMap()

  /**
   * The root type name differs from the class name. It is passed during construction, before any
   * field is assigned.
   */
  init {
    rootType("UpcomingLiveLane")
  }

  override fun build(): ReadOnlyFieldsMap = ReadOnlyFieldsMap(newFieldMap())
}

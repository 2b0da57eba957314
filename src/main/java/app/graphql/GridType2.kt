/*
 * Builder with type name "Grid" whose six properties are each delegated to a separate field map.
 * Each value sits in its own map under its property name as the key, so id goes under "id" and
 * headline under "headline". create() builds a Grid from a createFieldMap() result.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class GridType2(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<Grid>(customScalarAdapters) {
  private val variables: MutableMap<String, Any?> = createFieldMap()

  private val arguments: MutableMap<String, Any?> = createFieldMap()

  private val fieldsByName: MutableMap<String, Any?> = createFieldMap()

  private val typeNames: MutableMap<String, Any?> = createFieldMap()

  private val values: MutableMap<String, Any?> = createFieldMap()

  private val extras: MutableMap<String, Any?> = createFieldMap()

  init {
    setTypeName("Grid")
  }

  /**
   * With the standard map delegate, reading a property before it is first assigned throws
   * NoSuchElementException, unless the map from createFieldMap supplies a default.
   */
  var id: String? by variables

  var anchorId: String? by arguments

  var assets: List<Any?>? by fieldsByName

  var blockGroupId: String? by typeNames

  var headline: String? by values

  var isPersonalized: Boolean? by extras

  override fun create(): Grid = Grid(createFieldMap())
}

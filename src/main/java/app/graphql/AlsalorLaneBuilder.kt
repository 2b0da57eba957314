/*
 * Collects the fields of an AlsalorLane object through seven nullable properties, each delegated
 * to its own map, so assigning a property stores the value under the property's name, such as
 * "headline". a() wraps the result of b() in a FieldMapC.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class AlsalorLaneBuilder(customScalarAdapters: e0_2) : a1_2<FieldMapC>(customScalarAdapters) {
  private val idArgs: MutableMap<String, Any?> = b()

  private val anchorIdArgs: MutableMap<String, Any?> = b()

  private val assetsArgs: MutableMap<String, Any?> = b()

  private val blockGroupIdArgs: MutableMap<String, Any?> = b()

  private val headlineArgs: MutableMap<String, Any?> = b()

  private val isPersonalizedArgs: MutableMap<String, Any?> = b()

  private val teasersArgs: MutableMap<String, Any?> = b()

  init {
    c("AlsalorLane")
  }

  override fun a(): FieldMapC = FieldMapC(b())

  /**
   * Reading a property before it is assigned throws NoSuchElementException, since the map delegate
   * has no default.
   */
  var id: String? by idArgs

  var anchorId: String? by anchorIdArgs

  var assets: List<Any?>? by assetsArgs

  var blockGroupId: String? by blockGroupIdArgs

  var headline: String? by headlineArgs

  var isPersonalized: Boolean? by isPersonalizedArgs

  var teasers: List<Any?>? by teasersArgs
}

/*
 * Collects the fields of a "WatchAssistantLane" value. Each of the eight properties is delegated
 * to its own map and stored under the property's name. The a override wraps b()'s result in a
 * ReadOnlyFieldMap40.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class WatchAssistantLaneBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap40>(customScalarAdapters) {
  private val idArgs: MutableMap<String, Any?> = b()

  private val anchorIdArgs: MutableMap<String, Any?> = b()

  private val assetsArgs: MutableMap<String, Any?> = b()

  private val blockGroupIdArgs: MutableMap<String, Any?> = b()

  private val headlineArgs: MutableMap<String, Any?> = b()

  private val isPersonalizedArgs: MutableMap<String, Any?> = b()

  private val targetLinkArgs: MutableMap<String, Any?> = b()

  private val descriptionArgs: MutableMap<String, Any?> = b()

  var id: String? by idArgs

  var anchorId: String? by anchorIdArgs

  /**
   * Elements are untyped (Any?), so this builder does not check what each asset holds.
   */
  var assets: List<Any?>? by assetsArgs

  var blockGroupId: String? by blockGroupIdArgs

  var headline: String? by headlineArgs

  var isPersonalized: Boolean? by isPersonalizedArgs

  /**
   * Holds a nested LinkMap, not a plain string. In the same way, EpgEventBuilder holds nested maps
   * for livestream and program.
   */
  var targetLink: LinkMap? by targetLinkArgs

  var description: String? by descriptionArgs

  init {
    // Called with the type name before any property is assigned.
    c("WatchAssistantLane")
  }

  override fun a(): ReadOnlyFieldMap40 = ReadOnlyFieldMap40(b())
}

/*
 * Collects the fields of an InteractivityLane object through nullable properties read and written
 * via __fields, then wraps those fields in a ReadOnlyFieldMap31 when build is called.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class InteractivityLaneBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<ReadOnlyFieldMap31>(customScalarAdapters) {
  public var id: String? by __fields

  public var anchorId: String? by __fields

  public var headline: String? by __fields

  public var isPersonalized: Boolean? by __fields

  /**
   * The element type is Any?, so nothing here checks what each asset holds.
   */
  public var assets: List<Any?>? by __fields

  public var blockGroupId: String? by __fields

  public var ctaCompactTitle: String? by __fields

  public var ctaTitle: String? by __fields

  public var ctaLink: String? by __fields

  public var description: String? by __fields

  init {
    this.__typename = "InteractivityLane"
  }

  override public fun build(): ReadOnlyFieldMap31 {
    return ReadOnlyFieldMap31(__fields)
  }
}

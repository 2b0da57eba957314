/*
 * Collects the url, sessionId, sdkId and sessionToken strings and builds them into a
 * ReadOnlyFieldMap30, with __typename set to FSKAgeValidationHandle during construction.
 */
package app.graphql

import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder

class SessionConfigBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<ReadOnlyFieldMap30>(customScalarAdapters) {
  public var url: String? by __fields

  public var sessionId: String? by __fields

  public var sdkId: String? by __fields

  public var sessionToken: String? by __fields

  init {
    this.__typename = "FSKAgeValidationHandle"
  }

  override public fun build(): ReadOnlyFieldMap30 {
    return ReadOnlyFieldMap30(__fields)
  }
}

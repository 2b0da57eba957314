/*
 * Holds a RequestGdprCollectionOutput result and wraps b()'s result into that output type.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class RequestGdprCollectionQuery(customScalarAdapters: e0_2) : a1_2<RequestGdprCollectionOutput>(customScalarAdapters) {
  /**
   * The only non-nullable property here, unlike the nullable error message.
   */
  public var success: Boolean by b()
  public var error: String? by b()

  init {
    c("RequestGdprCollectionOutput")
  }

  override fun a(): RequestGdprCollectionOutput = RequestGdprCollectionOutput(b())
}

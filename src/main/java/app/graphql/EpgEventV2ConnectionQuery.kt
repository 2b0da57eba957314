/*
 * Builder for an EpgEventV2Connection: items and pageInfo delegate to b(), and a() passes b() to
 * EpgEventV2ConnectionMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EpgEventV2ConnectionQuery(
  customScalarAdapters: e0_2,
) : a1_2<EpgEventV2ConnectionMap>(customScalarAdapters) {
  init {
    // GraphQL type name of the built object
    c("EpgEventV2Connection")
  }

  /**
   * Both the list and each element in it may be null.
   */
  public var items: List<EpgEventV2Map?>? by b()

  public var pageInfo: PageInfoMap? by b()

  override fun a(): EpgEventV2ConnectionMap = EpgEventV2ConnectionMap(b())
}

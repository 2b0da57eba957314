/*
 * Builds a ReleaseDateMap whose date goes through the registered date scalar adapter as a Long.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.CustomScalarAdapters

class ReleaseDateBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReleaseDateMap>(customScalarAdapters) {

  private var date: Long by
      AdapterField(customScalarAdapters.adapter<Long>(DateScalarAdapters.type))

  /**
   * Kotlin runs this between the date and distributionTenant initializers, following declaration
   * order.
   */
  init {
    setTypeName("ReleaseDate")
  }

  private var distributionTenant: String? by createMap()

  override fun build(): ReleaseDateMap = ReleaseDateMap(createMap())
}

/*
 * Builds a SimpleQueryMap with no declared fields, wrapping whatever createMap() returns.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class SimpleQueryBuilder(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<SimpleQueryMap>(customScalarAdapters) {
  override fun build(): SimpleQueryMap = SimpleQueryMap(createMap())
}

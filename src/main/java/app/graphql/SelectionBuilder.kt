/*
 * Builder with no settable fields; build wraps the map from createMap() in a SelectionMap.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class SelectionBuilder internal constructor(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<SelectionMap>(customScalarAdapters) {
  override fun build(): SelectionMap = SelectionMap(createMap())
}

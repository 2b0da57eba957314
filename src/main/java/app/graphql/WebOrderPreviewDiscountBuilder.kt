/*
 * Collects the description and the start and end dates of a WebOrderPreviewDiscount as plain
 * strings. Each property is delegated to its own map under its name, and a() wraps b() in a
 * ReadOnlyFieldMap15.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class WebOrderPreviewDiscountBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap15>(customScalarAdapters) {
  private val descriptionArgs: MutableMap<String, Any?> = b()

  private val endDateArgs: MutableMap<String, Any?> = b()

  private val startDateArgs: MutableMap<String, Any?> = b()

  init {
    c("WebOrderPreviewDiscount")
  }

  override fun a(): ReadOnlyFieldMap15 = ReadOnlyFieldMap15(b())

  var description: String? by descriptionArgs

  var endDate: String? by endDateArgs

  var startDate: String? by startDateArgs
}

/*
 * Builds a BenefitItem value field by field: title and description are nullable FormattedTextMap
 * properties backed by maps from b(), and a() wraps b() in a ReadOnlyFieldsMapD-like
 * ReadOnlyFieldsMapC.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class BenefitItemQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMapC>(customScalarAdapters) {

  private val titleField: MutableMap<String, Any?> = b()

  var title: FormattedTextMap? by titleField

  private val descriptionField: MutableMap<String, Any?> = b()

  var description: FormattedTextMap? by descriptionField

  init {
    // typename of the built object
    c("BenefitItem")
  }

  override fun a(): ReadOnlyFieldsMapC = ReadOnlyFieldsMapC(b())
}

/*
 * Builds a WebOrderPreviewProduct by storing each nullable field in a map from b() under its
 * property name, with recurring fee and billing period as nested map types. a() wraps b() in a
 * ReadOnlyFieldsMapA.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class WebOrderPreviewProductQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMapA>(customScalarAdapters) {

  private val startDateField: MutableMap<String, Any?> = b()

  /**
   * The date is kept as a raw String; no parsing or format check happens here.
   */
  var startDate: String? by startDateField

  private val nameField: MutableMap<String, Any?> = b()

  var name: String? by nameField

  private val descriptionField: MutableMap<String, Any?> = b()

  var description: String? by descriptionField

  private val recurringFeeField: MutableMap<String, Any?> = b()

  var recurringFee: WebOrderPreviewRecurringFeeMap? by recurringFeeField

  private val billingPeriodField: MutableMap<String, Any?> = b()

  var billingPeriod: WebOrderPreviewBillingPeriodMap? by billingPeriodField

  init {
    // typename of the built object
    c("WebOrderPreviewProduct")
  }

  override fun a(): ReadOnlyFieldsMapA = ReadOnlyFieldsMapA(b())
}

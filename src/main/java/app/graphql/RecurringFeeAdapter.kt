/*
 * Subclass of a1_2 tied to the "WebOrderPreviewRecurringFee" type name that builds
 * ReadOnlyFieldMap53 results.
 */
package app.graphql

import app.adapters.StringScalarAdapter15
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class RecurringFeeAdapter(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap53>(customScalarAdapters) {
  private val amountInCentsMap: MutableMap<String, Any?>

  private val currencyAdapter =
      p_2(b_2.b(StringScalarAdapter15))

  /**
   * Property initializers and this block run in source order, so currencyAdapter already exists
   * before amountInCentsMap is assigned and c is called.
   */
  init {
    this.amountInCentsMap = b()
    c("WebOrderPreviewRecurringFee")
  }

  override fun a(): ReadOnlyFieldMap53 = ReadOnlyFieldMap53(b())
}

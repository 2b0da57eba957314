/*
 * Ties the type name "WebOrderPreviewRecurringFee" to a factory whose a override wraps the given
 * customScalarAdapters in a new RecurringFeeAdapter.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class WebOrderPreviewRecurringFeeType {
  companion object : o_2<RecurringFeeAdapter> {
    // Creates a builder for this type
    override fun a(customScalarAdapters: e0_2): RecurringFeeAdapter =
        RecurringFeeAdapter(customScalarAdapters)

    val type: c1_2 = c1_2.a_2(
        "WebOrderPreviewRecurringFee").a()
  }
}

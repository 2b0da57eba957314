/*
 * Reads and writes MultiPlanProductFragment.BillingPeriod. It is made of an Int quantity, a
 * DurationUnit2 unit passed through StringScalarAdapter19, and display text parsed by
 * TypedTextItemAdapter. Nothing is checked after the loop, so any key missing from the response
 * simply stays null in the result. toJson writes all three keys in list order.
 */
package app.graphql.fragment

import app.adapters.StringScalarAdapter19
import app.graphql.DurationUnit2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object QuantifiedTextAdapter : a_2<MultiPlanProductFragment.BillingPeriod> {
  private val RESPONSE_NAMES = listOf("quantity", "unit", "displayText")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.BillingPeriod {
    var quantity: Int? = null
    var unit: DurationUnit2? = null
    var displayText: MultiPlanProductFragment.DisplayText1? = null
    // Branch 0 fills quantity, 1 fills unit and 2 fills displayText, matching RESPONSE_NAMES; any
    // other result ends the loop.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> quantity = b_2.k.fromJson(reader, customScalarAdapters)
        1 -> unit = b_2.b(StringScalarAdapter19).fromJson(reader, customScalarAdapters)
        2 -> displayText = b_2.b(b_2.c(TypedTextItemAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return MultiPlanProductFragment.BillingPeriod(
      quantity = quantity,
      unit = unit,
      displayText = displayText,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.BillingPeriod
  ) {
    writer.G("quantity")
    b_2.k.toJson(writer, customScalarAdapters, value.quantity)

    writer.G("unit")
    b_2.b(StringScalarAdapter19).toJson(writer, customScalarAdapters, value.unit)

    writer.G("displayText")
    b_2.b(b_2.c(TypedTextItemAdapter, true)).toJson(writer, customScalarAdapters, value.displayText)
  }
}

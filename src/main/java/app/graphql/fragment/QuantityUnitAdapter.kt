/*
 * Converts MultiPlanProductFragment.FreeTrial, a quantity paired with a DurationUnit2 unit, to and
 * from JSON. It uses the same field adapters that QuantifiedTextAdapter uses for those two fields.
 * Neither field is required: whatever the loop collected goes straight into the constructor with
 * no null checks. toJson writes quantity and then unit.
 */
package app.graphql.fragment

import app.adapters.StringScalarAdapter19
import app.graphql.DurationUnit2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object QuantityUnitAdapter : a_2<MultiPlanProductFragment.FreeTrial> {
  private val RESPONSE_NAMES = listOf("quantity", "unit")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.FreeTrial {
    var quantity: Int? = null
    var unit: DurationUnit2? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> quantity = b_2.k.fromJson(reader, customScalarAdapters)
        1 -> unit = b_2.b(StringScalarAdapter19).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MultiPlanProductFragment.FreeTrial(
      quantity = quantity,
      unit = unit,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.FreeTrial
  ) {
    writer.G("quantity")
    b_2.k.toJson(writer, customScalarAdapters, value.quantity)

    writer.G("unit")
    b_2.b(StringScalarAdapter19).toJson(writer, customScalarAdapters, value.unit)
  }
}

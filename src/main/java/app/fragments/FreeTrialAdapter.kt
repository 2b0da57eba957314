/*
 * Reads and writes a product's free-trial object, which is a quantity plus a unit decoded by
 * DurationUnitAdapter. ProductAdapter reaches it through Adapters.obj for its freeTrial field.
 */
package app.fragments

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.adapters.StringScalarAdapter19 as DurationUnitAdapter
import app.graphql.DurationUnit2

object FreeTrialAdapter : Adapter<SubscriptionsDataConfigFragment.FreeTrial> {
  private val fieldNames = listOf("quantity", "unit")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsDataConfigFragment.FreeTrial {
    var quantity: Int? = null
    var unit: DurationUnit2? = null

    // Both fields are optional. A key missing from the JSON stays null, so an object holding only
    // quantity 7 becomes FreeTrial(7, null).
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> unit = Adapters.nullable(DurationUnitAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SubscriptionsDataConfigFragment.FreeTrial(quantity, unit)
  }

  /**
   * Both names are always written, in fieldNames order, whether or not their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsDataConfigFragment.FreeTrial) {
    writer.name("quantity")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("unit")
    Adapters.nullable(DurationUnitAdapter).toJson(writer, customScalarAdapters, value.unit)
  }
}

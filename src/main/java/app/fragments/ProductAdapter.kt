/*
 * Maps one entry of the config's products list to and from
 * SubscriptionsDataConfigFragment.Product. The type field goes through ProductTypeAdapter and the
 * nested freeTrial object through FreeTrialAdapter. It is the only adapter here with a required
 * field, id, which is checked after the read loop; every other field may be missing or null.
 */
package app.fragments

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.adapters.StringScalarAdapter09 as ProductTypeAdapter
import app.graphql.ProductType2

object ProductAdapter : Adapter<SubscriptionsDataConfigFragment.Product> {
  /**
   * Indices 0 to 5 in fromJson follow this order.
   */
  private val fieldNames = listOf("id", "storeProductId", "name", "price", "type", "freeTrial")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionsDataConfigFragment.Product {
    var id: String? = null
    var storeProductId: String? = null
    var name: String? = null
    var price: Int? = null
    var type: ProductType2? = null
    var freeTrial: SubscriptionsDataConfigFragment.FreeTrial? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // id uses the non-nullable StringAdapter because Product.id is a String, while the other
        // five fields use nullable adapters.
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> storeProductId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> price = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> type = Adapters.nullable(ProductTypeAdapter).fromJson(reader, customScalarAdapters)
        5 -> freeTrial = Adapters.nullable(Adapters.obj(FreeTrialAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This check runs only after every key has been read, because id may arrive last. missingField
    // does not return normally, and that is what lets id be passed as a non-null String below.
    if (id == null) {
      missingField(reader, "id")
    }

    return SubscriptionsDataConfigFragment.Product(id, storeProductId, name, price, type, freeTrial)
  }

  /**
   * Writes all six keys in fieldNames order, so the output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionsDataConfigFragment.Product) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("storeProductId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeProductId)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("price")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
    writer.name("type")
    Adapters.nullable(ProductTypeAdapter).toJson(writer, customScalarAdapters, value.type)
    writer.name("freeTrial")
    Adapters.nullable(Adapters.obj(FreeTrialAdapter)).toJson(writer, customScalarAdapters, value.freeTrial)
  }
}

/*
 * Reads and writes ProductDetails, the productDetails object of a subscription, which holds an
 * optional storeProductId and a required id.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery.ProductDetails
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.NullableStringAdapter
import api.StringAdapter
import api.missingField
import json.JsonReader
import json.JsonWriter

object StoreProductAdapter: Adapter<ProductDetails> {
  private val RESPONSE_NAMES: List<String> = listOf("storeProductId", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetails {
    var storeProductId: String? = null
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // storeProductId uses the nullable string adapter while id uses the non-null one, so only
        // id is checked after the loop.
        0 -> storeProductId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"storeProductId": "x"} leaves id null and reaches missingField, while {"id":
    // "1"} builds ProductDetails with storeProductId null.
    if(id == null) {
      missingField(reader, "id")
    }
    return ProductDetails(
        storeProductId = storeProductId,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetails) {
    writer.name("storeProductId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeProductId)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

/*
 * Reads and writes one ProductSubscription, an element of the productSubscriptions list in
 * AccountDataAdapter. Its id is required. Nested objects go to StoreProductAdapter, NameAdapter
 * and SubscriptionStatusAdapter, and the subscriptionPlatform and type enum values go to
 * SubscriptionPlatformAdapter and SubscriptionTypeAdapter. fromJson gathers keys in any order into
 * local variables and checks id at the end; toJson writes all six names in list order, null values
 * included.
 */
package app.adapters2

import app.graphql.SubscriptionPlatform
import app.graphql.SubscriptionType2
import adapters.SubscriptionPlatformAdapter
import adapters.SubscriptionTypeAdapter
import app.graphql.operations.GetUserProfileQuery.ProductDetails
import app.graphql.operations.GetUserProfileQuery.ProductSubscription
import app.graphql.operations.GetUserProfileQuery.Provider
import app.graphql.operations.GetUserProfileQuery.State
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import api.StringAdapter
import api.missingField
import api.nullable
import api.obj
import json.JsonReader
import json.JsonWriter

object SubscriptionAdapter: Adapter<ProductSubscription> {
  /**
   * Indices 0 to 5 in the when below follow this order, so the list and the branches must change
   * together.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "productDetails", "provider", "state",
      "subscriptionPlatform", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductSubscription {
    var id: String? = null
    var productDetails: ProductDetails? = null
    var provider: Provider? = null
    var state: State? = null
    var subscriptionPlatform: SubscriptionPlatform? = null
    var type: SubscriptionType2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> productDetails = StoreProductAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> provider = NameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Here "state" is an object of several fields, not the plain string that
        // AccountDataAdapter reads under the same name.
        3 -> state = SubscriptionStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // These enum adapters are used without obj() because the values are scalars, not objects;
        // nullable() lets a JSON null through.
        4 -> subscriptionPlatform = SubscriptionPlatformAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> type = SubscriptionTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is the only field checked, so a subscription missing every other key is still built with
    // those fields null.
    if(id == null) {
      missingField(reader, "id")
    }
    return ProductSubscription(
        id = id,
        productDetails = productDetails,
        provider = provider,
        state = state,
        subscriptionPlatform = subscriptionPlatform,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductSubscription) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("productDetails")
    StoreProductAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productDetails)
    writer.name("provider")
    NameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.provider)
    writer.name("state")
    SubscriptionStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.state)
    writer.name("subscriptionPlatform")
    SubscriptionPlatformAdapter.nullable().toJson(writer, customScalarAdapters, value.subscriptionPlatform)
    writer.name("type")
    SubscriptionTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
  }
}

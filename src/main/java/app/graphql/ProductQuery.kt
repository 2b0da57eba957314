/*
 * Collects a Product's fields in the builder's field map and wraps that map in a Product when
 * build is called. Most properties are stored as given, but type, currency and the three date
 * fields pass through adapters first. __typename is fixed to Product when the builder is created.
 */
package app.graphql

import app.adapters.CurrencyAdapter
import app.adapters.ProductTypeAdapter
import apollo.api.BuilderProperty
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectBuilder
import apollo.api.nullable

class ProductQuery(
  customScalarAdapters: CustomScalarAdapters,
) : ObjectBuilder<Product>(customScalarAdapters) {
  var id: String by __fields

  var productVariantId: String? by __fields

  var storeProductId: String? by __fields

  var name: String? by __fields

  var price: Int? by __fields

  // Enum values go through their adapter before they are stored in the field map.
  var type: ProductType2? by BuilderProperty(
    ProductTypeAdapter.nullable(),
  )

  var country: String? by __fields

  var freeTrialDays: Int? by __fields

  /**
   * Dates are held as Long and converted with the adapter registered for the date scalar, and null
   * passes through unchanged.
   */
  var freeTrialUntil: Long? by BuilderProperty(
    customScalarAdapters.responseAdapterFor<Long>(
      DateScalarAdapters.type,
    ).nullable(),
  )

  var currency: Currency? by BuilderProperty(
    CurrencyAdapter.nullable(),
  )

  var freeTrial: FreeTrialMap? by __fields

  var billingPeriod: BillingPeriodMap? by __fields

  var introPrice: Int? by __fields

  var freeTrialMonths: Int? by __fields

  var introMonths: Int? by __fields

  var introPriceUntil: Long? by BuilderProperty(
    customScalarAdapters.responseAdapterFor<Long>(
      DateScalarAdapters.type,
    ).nullable(),
  )

  var introOfferUntil: Long? by BuilderProperty(
    customScalarAdapters.responseAdapterFor<Long>(
      DateScalarAdapters.type,
    ).nullable(),
  )

  init {
    __typename = "Product"
  }

  override fun build() =
    Product(
      __fields,
    )
}

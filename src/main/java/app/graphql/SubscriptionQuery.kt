/*
 * Declares the properties of a ProductSubscription object. Most are delegated to b(), while the
 * four enum- or scalar-typed ones go through p_2 around b_2.b with their own adapter. a() wraps a
 * b() result in a ReadOnlyResponseMap3.
 */
package app.graphql

import app.adapters.EnumValueFiveAdapter
import adapters.SubscriptionPlatformAdapter as StringScalarAdapter18
import app.adapters.StringScalarAdapter20
import app.adapters.StringScalarAdapter22
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class SubscriptionQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyResponseMap3>(customScalarAdapters) {
  /**
   * id, productId, productVariantId, voucher, provider and state are the only non-null properties.
   */
  var id: String by b()

  var productId: String by b()

  var provider: PaymentProviderMap by b()

  var state: SubscriptionStateMap by b()

  var type: SubscriptionType? by p_2(b_2.b(EnumValueFiveAdapter))

  var subscriptionService: SubscriptionServiceVersion? by p_2(b_2.b(StringScalarAdapter22))

  var productVariantId: String by b()

  /**
   * StringScalarAdapter18 is an import alias for adapters.SubscriptionPlatformAdapter.
   */
  var subscriptionPlatform: SubscriptionPlatform? by p_2(b_2.b(StringScalarAdapter18))

  var productDetails: ProductMap? by b()

  var isForceMigratedFromMaxdome: Boolean? by b()

  var isMaxdome12MonthContract: Boolean? by b()

  var isMaxdomeBBO: Boolean? by b()

  var noBilling: Boolean? by b()

  var partnerName: String? by b()

  var product: SubscriptionProduct? by p_2(b_2.b(StringScalarAdapter20))

  var voucher: String by b()

  var config: ProductMap? by b()

  init {
    c("ProductSubscription")
  }

  override fun a(): ReadOnlyResponseMap3 = ReadOnlyResponseMap3(b())
}

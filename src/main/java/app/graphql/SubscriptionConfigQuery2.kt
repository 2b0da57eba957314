/*
 * Collects fields for a SubscriptionConfig result: callers assign the typed properties, and build
 * then wraps newFieldMap() in a ReadOnlyFieldMap35. Plain values are delegated to newFieldMap(),
 * while the enum-typed values go through adapter-backed fields.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.StringScalarAdapter10
import app.adapters.StringScalarAdapter22
import de.ixviren.graphql.schema.type.CompletedCustomerProfile
import de.ixviren.graphql.schema.type.SubscriptionServiceVersion

class SubscriptionConfigQuery2(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyFieldMap35>(customScalarAdapters) {
  var hasActivePlus: Boolean?
    by newFieldMap()

  var hasActiveHD: Boolean?
    by newFieldMap()

  var isAnonymous: Boolean?
    by newFieldMap()

  var products: List<Any?>?
    by newFieldMap()

  var joynId: String?
    by newFieldMap()

  var isEligibleForPlusTrialPeriod: Boolean?
    by newFieldMap()

  /**
   * Each of the three enum fields uses a nullable string scalar adapter, so it may be left null.
   * subscriptionService and subscribeFlow share the same adapter.
   */
  var completedCustomerProfile: CompletedCustomerProfile?
    by AdapterField(Adapters.nullable(StringScalarAdapter10))

  var subscriptionService: SubscriptionServiceVersion?
    by AdapterField(Adapters.nullable(StringScalarAdapter22))

  var subscribeFlow: SubscriptionServiceVersion?
    by AdapterField(Adapters.nullable(StringScalarAdapter22))

  /**
   * The root type name is set during construction, before any caller can assign a field.
   */
  init {
    rootType("SubscriptionConfig")
  }

  override fun build(): ReadOnlyFieldMap35 = ReadOnlyFieldMap35(newFieldMap())
}

package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class ProductSubscriptionQuery {
  companion object Companion : ResponseAdapter<SubscriptionQuery> {
    public val type: CompiledObjectType =
        CompiledObjectType.Builder("ProductSubscription").build()

    /**
     * Returns a new SubscriptionQuery on every call, built only from the given adapters.
     */
    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): SubscriptionQuery =
        SubscriptionQuery(customScalarAdapters)
  }
}

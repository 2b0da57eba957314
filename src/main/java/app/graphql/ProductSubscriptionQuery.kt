/*
 * Gives the ProductSubscription object type a companion that serves as a BuilderFactory, handing
 * out SubscriptionQuery instances bound to the caller's scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class ProductSubscriptionQuery {
  companion object Companion : BuilderFactory<SubscriptionQuery> {
    public val type: CompiledObjectType =
        CompiledObjectType.Builder("ProductSubscription").build()

    /**
     * Each call returns a new instance, so no builder state is shared between responses.
     */
    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): SubscriptionQuery =
        SubscriptionQuery(customScalarAdapters)
  }
}

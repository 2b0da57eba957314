/*
 * The companion is the factory for SubscriptionsDataAdapter builders and holds shared schema
 * definitions. Argument definitions named store and app are each built twice, once as a data scope
 * and once as a cache scope, next to the SubscriptionsData object type.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgumentDefinition
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

class SubscriptionsDataSchema {
  companion object : BuilderFactory<SubscriptionsDataAdapter> {
    val storeDataScope =
      CompiledArgumentDefinition.Builder("store").build()

    val appDataScope =
      CompiledArgumentDefinition.Builder("app").build()

    val storeCacheScope =
      CompiledArgumentDefinition.Builder("store").build()

    val appCacheScope =
      CompiledArgumentDefinition.Builder("app").build()

    val subscriptionsDataType =
      ObjectType.Builder("SubscriptionsData").build()

    /**
     * Each call returns a new builder bound to the given adapters.
     */
    override fun newBuilder(customScalarAdapters: CustomScalarAdapters) =
      SubscriptionsDataAdapter(
        customScalarAdapters,
      )
  }
}

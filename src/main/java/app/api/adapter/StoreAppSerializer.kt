/*
 * Writes the optional store and app variables of a GetProductsQuery as JSON fields, store first,
 * each through its own adapter.
 */
package app.api.adapter

import adapters.AppAdapter
import adapters.StoreAdapter
import app.subscription.graphql.GetProductsQuery

public object StoreAppSerializer {
  public fun writeStoreAndApp(
    writer: tb.g_2,
    value: GetProductsQuery,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean,
  ) {
    // Optional variables are written only when a value is present.
    if (value.store is apollo.api.f1_2.c_2) {
      writer.G("store")
      pb.b_2.e(pb.b_2.b(StoreAdapter)).toJson(writer, customScalarAdapters,
          value.store)
    }
    // The app check does not depend on store, so either, both or neither field may appear.
    if (value.app is apollo.api.f1_2.c_2) {
      writer.G("app")
      pb.b_2.e(pb.b_2.b(AppAdapter)).toJson(writer, customScalarAdapters, value.app)
    }
  }
}

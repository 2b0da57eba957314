/*
 * Declares no properties of its own, and a() wraps the b() result in QueryMap.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class QueryAdapter2(
  customScalarAdapters: e0_2,
) : a1_2<QueryMap>(customScalarAdapters) {
  override fun a(): QueryMap = QueryMap(b())
}

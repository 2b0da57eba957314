/*
 * The companion is the o_2 factory for this class. It returns a new RequestGdprCollectionQuery on
 * each call and keeps a c1_2 value built from "RequestGdprCollectionOutput".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class RequestGdprCollectionOutputQuery {
  companion object RequestGdprCollectionOutputCompanion :
      o_2<RequestGdprCollectionQuery> {

    val requestGdprCollectionOutputType: c1_2 = c1_2.a_2("RequestGdprCollectionOutput").a()

    override fun a(customScalarAdapters: e0_2):
        RequestGdprCollectionQuery = RequestGdprCollectionQuery(customScalarAdapters)
  }
}

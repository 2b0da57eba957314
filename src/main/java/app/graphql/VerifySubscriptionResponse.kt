/*
 * Companion names the VerifySubscriptionResponse object type and, through a(), builds a new
 * VerifySubscriptionResponseQuery from the adapters it is passed.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class VerifySubscriptionResponse {
  companion object : o_2<VerifySubscriptionResponseQuery> {
    val type: c1_2 =
          c1_2.a_2("VerifySubscriptionResponse")
              .a()

    override fun a(customScalarAdapters: e0_2) =
          VerifySubscriptionResponseQuery(customScalarAdapters)

  }
}

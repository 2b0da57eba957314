/*
 * Ties the schema type name "Benefits" to a factory whose a override passes the given
 * customScalarAdapters to a new BenefitsAdapter.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class BenefitsType {
  companion object : o_2<BenefitsAdapter> {
    // Creates a builder for this type
    override fun a(customScalarAdapters: e0_2): BenefitsAdapter =
        BenefitsAdapter(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("Benefits").a()
  }
}

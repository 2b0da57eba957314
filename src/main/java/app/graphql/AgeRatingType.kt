/*
 * Holds the AgeRating c1_2 value, and a returns a new AgeRatingBuilder on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class AgeRatingType {

  companion object AgeRatingFactory : o_2<AgeRatingBuilder> {

    /**
     * The JVM name typeOf keeps this from clashing with the getType getter that the public type
     * property already produces.
     */
    @JvmName("typeOf") fun getType(): c1_2 = type

    val type: c1_2 = c1_2.a_2("AgeRating")
        .a()

    override fun a(customScalarAdapters: e0_2): AgeRatingBuilder =
        AgeRatingBuilder(customScalarAdapters)
  }
}

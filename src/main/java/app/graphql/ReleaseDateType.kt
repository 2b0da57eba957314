/*
 * Holds the ReleaseDate c1_2 value, and a returns a new ReleaseDateBuilder on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ReleaseDateType {

  companion object ReleaseDateFactory : o_2<ReleaseDateBuilder> {

    fun getType(): c1_2 = type

    private val type: c1_2 = c1_2.a_2("ReleaseDate")
        .a()

    override fun a(customScalarAdapters: e0_2): ReleaseDateBuilder =
        ReleaseDateBuilder(customScalarAdapters)
  }
}

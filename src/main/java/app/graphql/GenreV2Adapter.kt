/*
 * Holds the GenreV2 type descriptor, built once in the companion, and creates a new GenreV2Builder
 * on each call to a().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class GenreV2Adapter() {
  public companion object : o_2<GenreV2Builder> {
    private val genreType: c1_2 = c1_2.a_2("GenreV2").a()

    public val `type`: c1_2
      get() = genreType

    public override fun `a`(customScalarAdapters: e0_2): GenreV2Builder =
        GenreV2Builder(customScalarAdapters)
  }
}

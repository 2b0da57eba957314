/*
 * The companion gives the "MoviePage" c1_2 descriptor, which passes PageType2.type to its b()
 * call, and a() builds a MoviePageQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class MoviePageType {
  public companion object : o_2<MoviePageQuery> {
    public val type: c1_2 = c1_2.a_2("MoviePage").b(listOf(
        PageType2.type)).a()

    override fun a(customScalarAdapters: e0_2): MoviePageQuery =
        MoviePageQuery(customScalarAdapters)
  }
}

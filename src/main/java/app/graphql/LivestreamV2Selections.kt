/*
 * Factory for LivestreamV2: it builds eleven t_2 values and one c1_2 when the companion is first
 * initialized. It returns a new LivestreamBuilder on each a() call and serves that single shared
 * c1_2 through type.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class LivestreamV2Selections {
  companion object Factory : o_2<LivestreamBuilder> {
    private val fromVariable: t_2 = t_2.a_2("from").a()

    private val genreCategoriesVariable: t_2 =
      t_2.a_2("genreCategories").a()

    private val programTypesVariable: t_2 =
      t_2.a_2("programTypes").a()

    private val toVariable: t_2 = t_2.a_2("to").a()

    private val afterVariable: t_2 = t_2.a_2("after").a()

    private val excludeCurrentEventsVariable: t_2 =
      t_2.a_2("excludeCurrentEvents").a()

    private val firstVariable: t_2 = t_2.a_2("first").a()

    /**
     * fromFilter through toFilter repeat the names used by fromVariable, genreCategoriesVariable,
     * programTypesVariable and toVariable, and each pair is built from the same string.
     */
    private val fromFilter: t_2 = t_2.a_2("from").a()

    private val genreCategoriesFilter: t_2 =
      t_2.a_2("genreCategories").a()

    private val programTypesFilter: t_2 =
      t_2.a_2("programTypes").a()

    private val toFilter: t_2 = t_2.a_2("to").a()

    private val livestreamV2Type: c1_2 =
      c1_2.a_2("LivestreamV2").a()

    override fun a(customScalarAdapters: e0_2): LivestreamBuilder =
        LivestreamBuilder(customScalarAdapters)

    val type: c1_2
      get() = livestreamV2Type
  }
}

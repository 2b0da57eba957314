/*
 * Factory creates a new EpisodePageBuilder on each a() call, and type returns one c1_2 that is
 * built once.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class EpisodePageSelections {
  companion object Factory : o_2<EpisodePageBuilder> {
    /**
     * The chain is given a one-element list that holds PageType2.type.
     */
    private val episodePageType: c1_2 =
      c1_2.a_2("EpisodePage").b(listOf(PageType2.type)).a()

    override fun a(customScalarAdapters: e0_2): EpisodePageBuilder =
        EpisodePageBuilder(customScalarAdapters)

    val type: c1_2
      get() = episodePageType
  }
}

/*
 * Requests, from a series, the season picked by the season value and, inside it, the episode
 * picked by the episode value. The episode list asks for __typename and adds the fields of
 * EpisodeCoverFragmentSelections only when the result is an Episode. A null or differently typed
 * episode therefore leaves those fields out.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.EpisodeType
import app.graphql.SeasonQuery
import app.graphql.SeriesQuery
import app.graphql.StringScalar
import apollo.api.b0_2
import apollo.api.d0_2
import apollo.api.s_2
import apollo.api.v_2
import apollo.api.w_2
import apollo.api.x_2

public object SeasonEpisodeCoverFragmentSelections {
  private val __episode: List<b0_2> = listOf(
    v_2.a_2("__typename", x_2.b(StringScalar.adapter.type)).c(),
    w_2.a_2("Episode", listOf("Episode")).b(EpisodeCoverFragmentSelections.__root).a(),
  )

  private val __season: List<b0_2> = listOf(
    v_2.a_2("episode", EpisodeType.episodeType).b(listOf(s_2.a_2(SeasonQuery.SeasonCompanion.numberArg).b(d0_2("episode")).a())).e(__episode).c(),
  )

  public val __root: List<b0_2> = listOf(
    v_2.a_2("season", SeasonQuery.SeasonCompanion.seasonType).b(listOf(s_2.a_2(SeriesQuery.numberVariable).b(d0_2("season")).a())).e(__season).c(),
  )
}

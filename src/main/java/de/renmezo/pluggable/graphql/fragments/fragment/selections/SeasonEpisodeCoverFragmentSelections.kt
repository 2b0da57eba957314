package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.Episode
import schema.Season
import schema.StringType
import o9.o_2
import o9.q_2
import o9.r_2
import o9.s_2
import o9.w_2
import o9.y_2

// Compiled selection sets of the season episode cover fragment; nested sets come before the ones using them.
object SeasonEpisodeCoverFragmentSelections {
  private val episode: List<w_2> = listOf(
    q_2.a_2("__typename", s_2.b(StringType.type())).c(),
    r_2.a_2("Episode", listOf("Episode")).b(
        EpisodeCoverFragmentSelections.__root
    ).a()
  )

  /**
   * The episode is picked by its number inside the season chosen in __root, and the two numbers
   * come from separate values named season and episode.
   */
  private val season: List<w_2> = listOf(
    q_2.a_2("episode", Episode.type()).b(listOf(
        o_2.a_2("number", y_2("episode")).a()
    )).e(episode).c()
  )

  val __root: List<w_2> = listOf(
    q_2.a_2("season", Season.type()).b(listOf(
        o_2.a_2("number", y_2("season")).a()
    )).e(season).c()
  )
}

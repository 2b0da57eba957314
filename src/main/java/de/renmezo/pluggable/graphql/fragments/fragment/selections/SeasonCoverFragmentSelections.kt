package de.renmezo.pluggable.graphql.fragments.fragment.selections

import schema.ID
import o9.q_2
import o9.s_2
import o9.w_2

// Compiled selection set of the season cover fragment.
object SeasonCoverFragmentSelections {
  /**
   * Only the id is selected; a season cover has no nested selections.
   */
  val __root: List<w_2> = listOf(
    q_2.a_2("id", s_2.b(ID.type())).c()
  )
}

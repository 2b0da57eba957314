/*
 * Requests only the id of a season, as a single-entry list with no nesting or arguments.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.IdType
import apollo.api.b0_2
import apollo.api.v_2
import apollo.api.x_2

public object SeasonCoverFragmentSelections {
  public val __root: List<b0_2> = listOf(
    v_2.a_2("id", x_2.b(IdType.type)).c(),
  )
}

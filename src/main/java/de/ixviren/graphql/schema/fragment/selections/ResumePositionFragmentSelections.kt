/*
 * Requests position and watchedPercentage for a resume position, as a flat list with no nested
 * objects or arguments.
 */
package de.ixviren.graphql.schema.fragment.selections

import app.graphql.IntType
import apollo.api.b0_2
import apollo.api.v_2
import apollo.api.x_2

public object ResumePositionFragmentSelections {
  public val __root: List<b0_2> = listOf(
    v_2.a_2("position", x_2.b(IntType.type)).c(),
    v_2.a_2("watchedPercentage", x_2.b(IntType.type)).c(),
  )
}

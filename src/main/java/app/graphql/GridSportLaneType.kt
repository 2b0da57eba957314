/*
 * The companion holds the "GridSportLane" c1_2 descriptor, built with
 * AccountSettingsState.Factory.type in its b() list. It also holds three t_2 values named "first",
 * "offset" and "includeUpcoming", and a() creates a GridSportLaneQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class GridSportLaneType {
  public companion object : o_2<GridSportLaneQuery> {
    private val FIRST_ARG: t_2 =
        t_2.a_2("first").a()

    private val OFFSET_ARG: t_2 =
        t_2.a_2("offset").a()

    private val INCLUDE_UPCOMING_ARG: t_2 =
        t_2.a_2("includeUpcoming").a()

    public val type: c1_2 = c1_2.a_2("GridSportLane").b(listOf(
        AccountSettingsState.Factory.type)).a()

    override fun a(customScalarAdapters: e0_2): GridSportLaneQuery =
        GridSportLaneQuery(customScalarAdapters)
  }
}

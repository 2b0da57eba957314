/*
 * Pairs the SportsSelectionLane type with a factory that returns a new SportsSelectionLaneAdapter2
 * on each call. Three argument values are also declared: first, offset and includeUpcoming.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class SportsSelectionLaneAdapter {

  public companion object Factory : o_2<SportsSelectionLaneAdapter2> {

    private val firstArg: t_2 =
        t_2.a_2("first").a()

    private val offsetArg: t_2 =
        t_2.a_2("offset").a()

    private val includeUpcomingArg: t_2 =
        t_2.a_2("includeUpcoming").a()

    /**
     * AccountSettingsState.type is read here, so it is evaluated when this companion initializes.
     */
    public val type: c1_2 =
        c1_2.a_2("SportsSelectionLane").b(listOf(AccountSettingsState.type)).a()

    override fun a(customScalarAdapters: e0_2): SportsSelectionLaneAdapter2 {
      return SportsSelectionLaneAdapter2(customScalarAdapters)
    }
  }
}

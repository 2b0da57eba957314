/*
 * Builds the "FeaturedUpcomingLane" type value with BlockSelections.type as its one listed related
 * type, and a factory that returns a new FeaturedUpcomingLaneQuery per call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class FeaturedUpcomingLaneSelections {
    public companion object: o_2<FeaturedUpcomingLaneQuery> {
    private val firstArgument: t_2 = t_2.a_2("first").a()

    private val offsetArgument: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArgument: t_2 = t_2.a_2("includeUpcoming").a()

    /**
     * BlockSelections.type is read only once, when this companion loads, and kept inside the built
     * value.
     */
    private val laneType: c1_2 = c1_2.a_2("FeaturedUpcomingLane").b(listOf(BlockSelections.type)).a()

    public val type: c1_2
        get() = laneType

    override fun a(customScalarAdapters: e0_2): FeaturedUpcomingLaneQuery = FeaturedUpcomingLaneQuery(customScalarAdapters)
    }
}

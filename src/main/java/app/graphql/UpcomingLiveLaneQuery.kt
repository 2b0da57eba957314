/*
 * Holds the UpcomingLiveLane operation config, built with BlockSelections' block type, and a()
 * that returns a new UpcomingLaneQuery from the given scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class UpcomingLiveLaneQuery {

    public companion object : o_2<UpcomingLaneQuery> {
        private val firstVariable: t_2 = t_2.a_2("first").a()

        private val offsetVariable: t_2 = t_2.a_2("offset").a()

        private val includeUpcomingVariable: t_2 = t_2.a_2("includeUpcoming").a()

        /**
         * getBlockType() runs once, at companion initialization, and every getUpcomingLaneConfig()
         * call returns that same instance.
         */
        private val upcomingLaneConfig: c1_2 = c1_2.a_2("UpcomingLiveLane").b(listOf(BlockSelections.getBlockType())).a()

        public fun getUpcomingLaneConfig(): c1_2 = upcomingLaneConfig

        public override fun a(customScalarAdapters: e0_2): UpcomingLaneQuery {
            return UpcomingLaneQuery(customScalarAdapters)
        }
    }

}

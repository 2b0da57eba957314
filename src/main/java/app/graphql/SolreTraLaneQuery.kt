package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SolreTraLaneQuery {
    companion object : o_2<SolreTraLaneQuery2> {
        private val firstVariable: t_2 = t_2.a_2("first").a()
        private val offsetVariable: t_2 = t_2.a_2("offset").a()
        private val includeUpcomingVariable: t_2 = t_2.a_2("includeUpcoming").a()
        val solreTraLaneType: c1_2 = c1_2.a_2("SolreTraLane").b(listOf(
            BlockSelections.blockType
        )).a()

        /**
         * Returns SolreTraLaneQuery2, not this class, and each call creates a new instance from
         * the given adapters.
         */
        override fun a(scalarAdapters: e0_2): SolreTraLaneQuery2 {
            return SolreTraLaneQuery2(scalarAdapters)
        }
    }
}

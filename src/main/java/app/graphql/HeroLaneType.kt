/*
 * Companion creates a new HeroLaneAdapter on each a call and builds, once at class initialization,
 * private values from the names "first", "offset", "includeUpcoming" and "HeroLane", the last
 * together with BlockSelections.getBlockType().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class HeroLaneType {
    companion object : o_2<HeroLaneAdapter> {
        private val firstField = t_2.a_2("first").a()

        private val offsetField = t_2.a_2("offset").a()

        private val includeUpcomingField = t_2.a_2("includeUpcoming").a()

        private val type = c1_2.a_2("HeroLane").b(
            listOf(
                BlockSelections.getBlockType()
            )
        ).a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): HeroLaneAdapter = HeroLaneAdapter(customScalarAdapters)
    }
}

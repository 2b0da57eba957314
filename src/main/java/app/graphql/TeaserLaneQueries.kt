/*
 * Companion Factory implements o_2<TeaserLaneFragment>, and its a() returns a new
 * TeaserLaneFragment on each call. It also builds values from the names first, offset,
 * includeUpcoming and TeaserLane.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class TeaserLaneQueries {
    companion object Factory: o_2<TeaserLaneFragment> {
        private val firstVariable = t_2.a_2("first")
            .a()

        private val offsetVariable = t_2.a_2("offset")
            .a()

        private val includeUpcomingVariable = t_2.a_2("includeUpcoming")
            .a()

        /**
         * Built once with the companion, so getTeaserLane always returns this same instance.
         */
        private val teaserLane = c1_2.a_2("TeaserLane")
            .b(listOf(AccountSettingsState.Factory.create()))
            .a()

        override fun a(customScalarAdapters: e0_2) =
            TeaserLaneFragment(customScalarAdapters)

        fun getTeaserLane() = teaserLane
    }
}

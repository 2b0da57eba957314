/*
 * The companion holds the "StartPersonalizationSelectionLane" c1_2 value, built with the
 * AccountSettingsState.type list. It also holds three private t_2 values named first, offset and
 * includeUpcoming, and a factory for the adapter.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class StartPersonalizationSelectionLaneQuery {
    companion object : o_2<StartPersonalizationSelectionLaneAdapter> {
        val queryType = c1_2.a_2("StartPersonalizationSelectionLane")
            .b(listOf(AccountSettingsState.type))
            .a()

        private val firstArgument = t_2.a_2("first").a()

        private val offsetArgument = t_2.a_2("offset").a()

        private val includeUpcomingArgument = t_2.a_2("includeUpcoming").a()

        /**
         * Each call constructs a new adapter around the custom scalar adapters it receives.
         */
        override fun a(customScalarAdapters: e0_2): StartPersonalizationSelectionLaneAdapter = StartPersonalizationSelectionLaneAdapter(customScalarAdapters)
    }
}

/*
 * Describes LandscapeLane. The companion creates a LandscapeLaneQuery for the given
 * customScalarAdapters and keeps argument objects named includeUpcoming, offset and first. It
 * builds the type by passing AccountSettingsState.type to b().
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class LandscapeLaneType {
    companion object : o_2<LandscapeLaneQuery> {
        private val includeUpcoming = t_2.a_2("includeUpcoming").a()

        private val offset = t_2.a_2("offset").a()

        private val first = t_2.a_2("first").a()

        override fun a(customScalarAdapters: e0_2) =
            LandscapeLaneQuery(customScalarAdapters)

        val type: c1_2 = c1_2.a_2("LandscapeLane")
            .b(listOf(AccountSettingsState.type)).a()
    }
}

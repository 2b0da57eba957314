/*
 * Subclass of a1_2 typed to ReadOnlyLaneMap2, with six nullable properties delegated through b().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class StandardUpcomingLaneQuery2(customScalarAdapters: e0_2): a1_2<ReadOnlyLaneMap2>(customScalarAdapters) {
    // Each property is stored in the builder's field map
    var id: String? by b()

    var anchorId: String? by b()

    var assets: List<Any?>? by b()

    var blockGroupId: String? by b()

    var headline: String? by b()

    var isPersonalized: Boolean? by b()

    /**
     * Runs after the six delegates are created, because Kotlin initializes members in declaration
     * order.
     */
    init {
        c("StandardUpcomingLane")
    }
    override fun a(): ReadOnlyLaneMap2 {
        return ReadOnlyLaneMap2(b())
    }
}

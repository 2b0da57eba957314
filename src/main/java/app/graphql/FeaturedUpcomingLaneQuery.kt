/*
 * Extends a1_2 with six properties delegated to b(); a() wraps the value of b() in a
 * ReadOnlyFieldMap19, and init passes "FeaturedUpcomingLane" to c().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class FeaturedUpcomingLaneQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap19>(customScalarAdapters) {
    /**
     * Only id is non-null here; assets may be null as a whole list and also for each element.
     */
    private var id: String by b()

    private var anchorId: String? by b()

    private var assets: List<ReadOnlyFieldMap18?>? by b()

    private var blockGroupId: String? by b()

    private var headline: String? by b()

    private var isPersonalized: Boolean? by b()

    override fun a(): ReadOnlyFieldMap19 = ReadOnlyFieldMap19(
        b()
    )

    init {
        c("FeaturedUpcomingLane")
    }
}

/*
 * Collects fields for the NowAndUpcomingLane typename and wraps them in a NowAndUpcomingLaneMap on
 * build.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class NowAndUpcomingLane(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<NowAndUpcomingLaneMap>(customScalarAdapters) {
    private val idValues: Map<String, Any?> = fields()

    private val anchorIdValues: Map<String, Any?> = fields()

    private val assetsValues: Map<String, Any?> = fields()

    private val blockGroupIdValues: Map<String, Any?> = fields()

    private val headlineValues: Map<String, Any?> = fields()

    private val isPersonalizedValues: Map<String, Any?> = fields()

    /**
     * Runs after the six field-map initializers above, because Kotlin executes property
     * initializers and init blocks in declaration order.
     */
    init {
        setTypename("NowAndUpcomingLane")
    }

    override fun build(): NowAndUpcomingLaneMap {
        return NowAndUpcomingLaneMap(fields())
    }
}

/*
 * Collects the gold, silver, bronze and total count fields and builds a
 * SportsEventMedalStandingsCountsMap under the typename SportsEventMedalStandingsCounts.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class SportsEventMedalStandingsCounts(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<SportsEventMedalStandingsCountsMap>(customScalarAdapters) {
    private val goldValues: Map<String, Any?> = fields()

    private val silverValues: Map<String, Any?> = fields()

    private val bronzeValues: Map<String, Any?> = fields()

    private val totalValues: Map<String, Any?> = fields()

    /**
     * Sits after the four count initializers, so it runs last during construction, following
     * Kotlin's declaration order.
     */
    init {
        setTypename("SportsEventMedalStandingsCounts")
    }

    override fun build(): SportsEventMedalStandingsCountsMap {
        return SportsEventMedalStandingsCountsMap(fields())
    }
}

/*
 * Collects fields for the RecoForYouLane typename and wraps them in a RecoForYouLaneMap on build.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class RecoForYouLane(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<RecoForYouLaneMap>(customScalarAdapters) {
    private val idValues: Map<String, Any?> = fields()

    private val anchorIdValues: Map<String, Any?> = fields()

    private val recommendationValues: Map<String, Any?> = fields()

    private val assetsValues: Map<String, Any?> = fields()

    private val assetsWithIdValues: Map<String, Any?> = fields()

    private val blockGroupIdValues: Map<String, Any?> = fields()

    private val headlineValues: Map<String, Any?> = fields()

    private val isPersonalizedValues: Map<String, Any?> = fields()

    /**
     * Runs after all eight field-map initializers, because Kotlin runs property initializers and
     * init blocks from top to bottom.
     */
    init {
        setTypename("RecoForYouLane")
    }

    /**
     * Calls fields() again at build time rather than returning one of the maps captured above.
     */
    override fun build(): RecoForYouLaneMap {
        return RecoForYouLaneMap(fields())
    }
}

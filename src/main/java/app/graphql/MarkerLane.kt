/*
 * Builds a MarkerMap from the collected fields, with the typename set to Marker after every
 * property initializer has run.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.MarkerTypeAdapter

class MarkerLane(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<MarkerMap>(customScalarAdapters) {
    private val endValues: Map<String, Any?> = fields()

    private val sourceValues: Map<String, Any?> = fields()

    private val startValues: Map<String, Any?> = fields()

    /**
     * The marker type goes through MarkerTypeAdapter wrapped in Adapters.nullable, so the value
     * may be null.
     */
    private val markerType = AdapterField(Adapters.nullable(MarkerTypeAdapter))

    init {
        setTypename("Marker")
    }

    override fun build(): MarkerMap {
        return MarkerMap(fields())
    }
}

/*
 * Builds a LivestreamExternalIdsV2 result of four nullable string ids delegated to createMap(),
 * and build() wraps createMap() in a ReadOnlyObjectMap.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class LivestreamExternalIdsV2Query(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyObjectMap>(customScalarAdapter1) {
    override fun build() = ReadOnlyObjectMap(createMap())
    var AIT: String? by createMap()
    var onId: String? by createMap()
    var tsId: String? by createMap()
    var svcId: String? by createMap()

    init {
        operationName = "LivestreamExternalIdsV2"
    }
}

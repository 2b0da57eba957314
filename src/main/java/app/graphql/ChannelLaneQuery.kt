/*
 * Builds a ChannelLane result whose six nullable fields are all delegated to createMap(). build()
 * wraps createMap() in a ReadOnlyFieldMap22, and the init block sets the operation name.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class ChannelLaneQuery(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap22>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap22(createMap())
    var id: String? by createMap()
    var anchorId: String? by createMap()
    /**
     * The element type is left open, so values of any type may be stored.
     */
    var assets: List<Any?>? by createMap()
    var blockGroupId: String? by createMap()
    var headline: String? by createMap()
    var isPersonalized: Boolean? by createMap()

    init {
        operationName = "ChannelLane"
    }
}

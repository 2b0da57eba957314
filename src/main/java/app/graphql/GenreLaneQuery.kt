/*
 * Builds a GenreLane result with the same six fields as the channel lane builder, all delegated to
 * createMap(), but build() wraps createMap() in a ReadOnlyFieldMap7.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class GenreLaneQuery(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap7>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap7(createMap())
    var id: String? by createMap()
    var anchorId: String? by createMap()
    var assets: List<Any?>? by createMap()
    var blockGroupId: String? by createMap()
    var headline: String? by createMap()
    var isPersonalized: Boolean? by createMap()

    init {
        operationName = "GenreLane"
    }
}

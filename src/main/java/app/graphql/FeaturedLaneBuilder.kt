/*
 * Builds a FeaturedLane result by collecting field values in the inherited __fields map; init tags
 * the builder with that type name, and build() wraps the map as it stands in a ReadOnlyFieldsMap2.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class FeaturedLaneBuilder(customScalarAdapters: CustomScalarAdapters) : AbstractBuilder<ReadOnlyFieldsMap2>(customScalarAdapters) {
    // Each property reads and writes its value in the builder's shared field map.
    var id: String? by __fields
    var anchorId: String? by __fields
    var assets: List<Any?>? by __fields
    var blockGroupId: String? by __fields
    var headline: String? by __fields
    var isPersonalized: Boolean? by __fields
    var targetLink: LinkMap? by __fields

    override fun build(): ReadOnlyFieldsMap2 {
        return ReadOnlyFieldsMap2(__fields)
    }

    init {
        __typeName("FeaturedLane")
    }
}

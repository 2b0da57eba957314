package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Only isPersonalized is nullable; every other property here is declared non-null.
 */
class TeaserLaneFragment(customScalarAdapters: e0_2) : a1_2<TeaserLaneMap>(customScalarAdapters) {

    // each property is read from and written to the builder's field map
    var id: String by b()
    var anchorId: String by b()
    var assets: List<Any?> by b()
    var blockGroupId: String by b()
    var headline: String by b()
    var isPersonalized: Boolean? by b()

    init {
        // GraphQL type name of the built object
        c("TeaserLane")
    }

    /**
     * Wraps the field map returned by b() in a new TeaserLaneMap on each call.
     */
    override fun a(): TeaserLaneMap = TeaserLaneMap(b())
}

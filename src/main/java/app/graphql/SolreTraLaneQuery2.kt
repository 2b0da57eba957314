/*
 * Holds the fields of a "SolreTraLane" record as six delegated properties, each with its own
 * delegate from b(), and builds a ReadOnlyMapFour from b() in a().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SolreTraLaneQuery2(customScalarAdapters: e0_2) : a1_2<ReadOnlyMapFour>(customScalarAdapters) {
    /**
     * Keep each delegate field above its property, because a property moved above it would capture
     * this field before it is initialized.
     */
    private val idValues = b()

    var id: String? by idValues

    private val anchorIdValues = b()

    var anchorId: String? by anchorIdValues

    private val assetsValues = b()

    var assets: List<Any?>? by assetsValues

    private val blockGroupIdValues = b()

    var blockGroupId: String? by blockGroupIdValues

    private val headlineValues = b()

    var headline: String? by headlineValues

    private val isPersonalizedValues = b()

    var isPersonalized: Boolean? by isPersonalizedValues

    init {
        c("SolreTraLane")
    }

    override fun a(): app.graphql.ReadOnlyMapFour {
        return ReadOnlyMapFour(b())
    }
}

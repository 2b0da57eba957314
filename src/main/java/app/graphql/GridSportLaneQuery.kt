/*
 * Holds the fields of a "GridSportLane" record as delegated properties and builds a
 * ReadOnlyFieldMap57 from b() in a().
 */
package app.graphql

import de.ixviren.graphql.schema.type.LinkMap
import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Has the same properties as SolreTraLaneQuery2 plus targetLink. Each property has its own b()
 * delegate.
 */
class GridSportLaneQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap57>(customScalarAdapters) {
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

    /**
     * targetLink's delegate is declared after the six fields this class shares with
     * SolreTraLaneQuery2.
     */
    private val targetLinkValues = b()

    var targetLink: LinkMap? by targetLinkValues

    /**
     * Runs after every delegate above is created, since Kotlin runs initializers and init blocks
     * in textual order.
     */
    init {
        c("GridSportLane")
    }

    override fun a(): app.graphql.ReadOnlyFieldMap57 {
        return ReadOnlyFieldMap57(b())
    }
}

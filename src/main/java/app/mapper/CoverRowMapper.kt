package app.mapper

import app.graphql.query.LandingPageQuery
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane2
import epg.model.LaneType

/**
 * Builds the lane list for a sports landing page.
 */
object CoverRowMapper {

    /**
     * Null blocks are dropped. A missing isPersonalized counts as false, and the lane type comes
     * from the block's GraphQL typename.
     */
    private fun createCoverItems(blocks: List<LandingPageQuery.Block2?>): List<Lane2> {
        return blocks.filterNotNull().map { block ->
            Lane2(
                    id = block.id,
                    title = block.headline,
                    isPersonalized = block.isPersonalized ?: false,
                    laneType = LaneType.fromType(block.typename)
            )
        }
    }

    private fun createHeaderItem(path: String): Lane2 {
        return Lane2(
                id = path,
                laneType = LaneType.HEADER_LANE,
                contentType = ContentType.SPORTS_TYPE
        )
    }

    /**
     * The header lane is always first and is keyed by the page path. One lane follows for each
     * non-null block, in source order.
     */
    fun buildRows(page: LandingPageQuery.OnSportsPage, path: String): List<Lane2> {
        val allRows = mutableListOf<Lane2>()
        allRows.add(createHeaderItem(path))

        allRows.addAll(createCoverItems(page.blocks))

        return allRows
    }
}

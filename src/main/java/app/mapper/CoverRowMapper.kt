/*
 * Builds the lane list for a sports landing page: one header lane keyed by the page path, then one
 * lane per non-null block in the page's order.
 */
package app.mapper

import app.graphql.query.LandingPageQuery
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane
import epg.model.LaneType

object CoverRowMapper {

    /**
     * isPersonalized defaults to false when the block leaves it null, and the lane type is looked
     * up from the block's GraphQL typename.
     */
    private fun createCoverItems(blocks: List<LandingPageQuery.Block2?>): List<Lane> {
        return blocks.filterNotNull().map { block ->
            Lane(
                    id = block.id,
                    headline = block.headline,
                    isPersonalized = block.isPersonalized ?: false,
                    type = LaneType.findByLabel(block.__typename)
            )
        }
    }

    private fun createHeaderItem(path: String): Lane {
        return Lane(
                id = path,
                type = LaneType.HEADER_LANE,
                contentType = ContentType.SPORTS_TYPE
        )
    }

    /**
     * The header lane is added before the block lanes, so it is always at index 0.
     */
    fun buildRows(page: LandingPageQuery.OnSportsPage, path: String): List<Lane> {
        val allRows = mutableListOf<Lane>()
        allRows.add(createHeaderItem(path))

        allRows.addAll(createCoverItems(page.blocks))

        return allRows
    }
}

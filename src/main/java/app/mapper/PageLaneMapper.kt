/*
 * Builds the lane list for a sports competition page. A header lane keyed by the page path always
 * comes first, followed by one lane per non-null block in the page's order.
 */
package app.mapper

import app.graphql.query.LandingPageQuery
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane
import epg.model.LaneType

object PageLaneMapper {
    fun getLanes(page: LandingPageQuery.OnSportsCompetitionPage, path: String) =
            mutableListOf<Lane>().apply {
                add(createHeaderLane(path))
                addAll(mapBlocks(page.blocks))
            }

    private fun createHeaderLane(path: String) = Lane(
            id = path,
            type = LaneType.HEADER_LANE,
            contentType = ContentType.SPORTS_COMPETITION)

    private fun mapBlocks(blocks: List<LandingPageQuery.Block1?>): List<Lane> =
            mutableListOf<Lane>().apply {
                for(block in blocks.filterNotNull()) {
                    // The lane type is looked up from the block's GraphQL __typename, so the block
                    // kind decides the lane kind.
                    val laneType = LaneType.findByLabel(block.__typename)

                    Lane(
                            id = block.id,
                            type = laneType,
                            isPersonalized = block.isPersonalized ?: false,
                            headline = block.headline
                    ).run { add(this) }
                }
            }
}

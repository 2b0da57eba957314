package app.mapper

import app.graphql.query.LandingPageQuery
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane2
import epg.model.LaneType

object PageLaneMapper {
    /**
     * The header lane always comes first and is keyed by the page path. One lane per non-null
     * block follows, in block order.
     */
    fun getLanes(page: LandingPageQuery.OnSportsCompetitionPage, path: String) =
            mutableListOf<Lane2>().apply {
                add(createHeaderLane(path))
                addAll(mapBlocks(page.blocks))
            }

    private fun createHeaderLane(path: String) = Lane2(
            id = path,
            laneType = LaneType.HEADER_LANE,
            entityType = ContentType.SPORTS_COMPETITION)

    private fun mapBlocks(blocks: List<LandingPageQuery.Block1?>): List<Lane2> =
            mutableListOf<Lane2>().apply {
                for(block in blocks.filterNotNull()) {
                    // The GraphQL typename selects the lane type. A missing isPersonalized counts
                    // as false.
                    val laneType = LaneType.fromName(block.typename)

                    Lane2(
                            id = block.id,
                            laneType = laneType,
                            isPersonalized = block.isPersonalized ?: false,
                            headline = block.headline
                    ).run { add(this) }
                }
            }
}

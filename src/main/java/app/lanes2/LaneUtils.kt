/*
 * Helpers that put a dummy lane in front of a lane list and classify a lane by its type.
 */
package app.lanes2

import app.catalog.LaneRepository
import epg.model.Lane as Lane2
import epg.model.LaneType

/**
 * Paths in LaneRepository.sectionPaths get the list unchanged. Any other path gets a new list with
 * the dummy lane at index 0.
 */
fun List<Lane2>.prependDummyLane(path: String): List<Lane2> {
    val dummyLaneInclusionExceptions = LaneRepository.sectionPaths
    if (dummyLaneInclusionExceptions.contains(path)) {
        return this
    }
    return this.toMutableList().also {
        it.add(
            0, Lane2(
                "DUMMY_LANE",
                type = LaneType.DUMMY_LANE
            )
        )
    }
}

fun Lane2.isHeroLikeLane() =
    type == LaneType.HERO_LANE || isPersonalized

fun Lane2.isHeroOrHeaderLane() =
    type == LaneType.HERO_LANE ||
        type == LaneType.HEADER_LANE ||
        type == LaneType.SPORTS_TYPE_LANE

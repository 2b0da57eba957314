package app.graphql.mapper

import app.catalog2.VideoTier
import app.graphql.BrandMarking
import app.graphql.MarkingType

interface MarkingMapper {

    /**
     * Elements may be null, and equal VideoTier results collapse in the set.
     */
    fun mapMarkings(markings: List<MarkingType?>?): Set<VideoTier>

    /**
     * As with mapMarkings, the list itself may also be null here.
     */
    fun mapMarkingsList(markings: List<BrandMarking?>?): Set<VideoTier>
}

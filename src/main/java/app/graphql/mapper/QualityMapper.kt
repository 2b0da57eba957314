package app.graphql.mapper

import app.catalog2.VideoQuality as Quality
import app.graphql.VideoQuality

interface QualityMapper {

    /**
     * The result is nullable, so a VideoQuality may have no Quality counterpart.
     */
    fun mapQuality(quality: VideoQuality): Quality?
}

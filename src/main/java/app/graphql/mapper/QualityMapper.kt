package app.graphql.mapper

import app.catalog2.VideoQuality as Quality
import app.graphql.VideoQuality

interface QualityMapper {

    /**
     * A missing or unknown VideoQuality still gives a Quality.
     */
    fun mapQuality(quality: VideoQuality?): Quality
}

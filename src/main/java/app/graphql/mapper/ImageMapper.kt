package app.graphql.mapper

import app.catalog2.Content
import app.graphql.response.PlayableVodAssetFragment

interface ImageMapper {

    /**
     * Returns the Content.ContentDetails of a PlayableVodAssetFragment, or null when none of its variants maps.
     */
    fun mapImage(fragment: PlayableVodAssetFragment): Content.ContentDetails?
}

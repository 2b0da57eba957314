package app.graphql.mapper

import app.catalog2.Content
import app.graphql.response.PlayableVodAssetFragment

interface ImageMapper {

    /**
     * Returns a non-null Content.ContentDetails from a PlayableVodAssetFragment.
     */
    fun mapImage(fragment: PlayableVodAssetFragment): Content.ContentDetails
}

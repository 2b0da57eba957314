package app.graphql.mapper

import app.catalog2.Livestream
import app.graphql.response.LivestreamFragment2

interface PosterMapper {

    /**
     * The caller supplies assetId, and the Livestream result may be null.
     */
    fun mapPoster(fragment: LivestreamFragment2, assetId: String): Livestream?
}

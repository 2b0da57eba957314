package app.graphql.mapper

import app.catalog2.Livestream
import app.graphql.response.LivestreamFragment2

interface PosterMapper {

    /**
     * The caller supplies assetId; a missing fragment still gives a Livestream.
     */
    fun mapPoster(fragment: LivestreamFragment2?, assetId: String): Livestream
}

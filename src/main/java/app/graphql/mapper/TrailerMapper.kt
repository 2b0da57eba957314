package app.graphql.mapper

import app.catalog2.Episode
import app.graphql.response.EpisodeFragment

interface TrailerMapper {

    /**
     * Every EpisodeFragment yields an Episode.
     */
    fun mapTrailer(fragment: EpisodeFragment): Episode
}

package app.graphql.mapper

import app.catalog2.Episode
import app.graphql.response.EpisodeFragment

interface TrailerMapper {

    /**
     * The result is nullable, so an EpisodeFragment may yield no Episode.
     */
    fun mapTrailer(fragment: EpisodeFragment): Episode?
}

/*
 * Declares building a Brand2 for an id from an optional fragment.
 */
package app.graphql.mapper

import app.catalog2.Brand2
import app.graphql.response.BrandFragment

interface EpisodeMapper {

    fun mapEpisode(fragment: BrandFragment?, id: String): Brand2
}

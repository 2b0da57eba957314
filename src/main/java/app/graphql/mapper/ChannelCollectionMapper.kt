package app.graphql.mapper

import app.catalog2.ChannelCollection
import app.graphql.response.BrandFragment

/**
 * Maps a brand of the channel collection to the channel it opens: the brand (through the brand
 * mapper) with its page's path; a brand without a path opens nothing and is left out.
 */
class ChannelCollectionMapper(private val brandMapper: EpisodeMapper) : BrandMapper {
    override fun mapBrand(brandFragment: BrandFragment): ChannelCollection? =
        brandFragment.path?.let { ChannelCollection(brandMapper.mapEpisode(brandFragment, brandFragment.id), it) }
}

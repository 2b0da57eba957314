/*
 * Wraps a brand in a ChannelCollection, delegating field mapping to the injected EpisodeMapper and
 * keeping only brands that have a path.
 */
package app.mapper4

import app.catalog2.ChannelCollection
import app.graphql.mapper.BrandMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.response.BrandFragment

internal class BrandRefMapperImpl(
	private val brandMapper: EpisodeMapper,
) : BrandMapper {

	override fun mapBrand(brandFragment: BrandFragment): ChannelCollection? {
		val brand = brandMapper.mapEpisode(
			fragment = brandFragment,
			id = brandFragment.id,
		)
		// A brand whose path is null yields null instead of a collection.
		return brand.path?.let { path ->
			ChannelCollection(
				brand = brand,
				path = path,
			)
		}
	}
}

package app.graphql.mapper

import app.catalog2.ChannelCollection
import app.graphql.response.BrandFragment

interface BrandMapper {

    /**
     * Builds a ChannelCollection from a BrandFragment, or null when the brand has no path.
     */
    fun mapBrand(brandFragment: BrandFragment): ChannelCollection?
}

package app.graphql.mapper

import app.catalog2.ChannelCollection
import app.graphql.response.BrandFragment

interface BrandMapper {

    /**
     * Builds a non-null ChannelCollection from a BrandFragment.
     */
    fun mapBrand(brandFragment: BrandFragment): ChannelCollection
}

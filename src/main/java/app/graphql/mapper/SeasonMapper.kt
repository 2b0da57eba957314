package app.graphql.mapper

import app.catalog2.AssetRestriction
import app.graphql.response.AssetRestrictionFragmentOnAsset

/**
 * An interface for mapping [AssetRestrictionFragmentOnAsset] GraphQL objects into [AssetRestriction]s.
 */
interface SeasonMapper {

	/**
	 * Creates an [AssetRestriction] from the [AssetRestrictionFragmentOnAsset] data.
	 *
	 * @param fragment The GraphQL object to be mapped.
	 *
	 * @return The mapped [AssetRestriction]; with no restriction data, one that requires nothing.
	 */
	fun mapSeason(fragment: AssetRestrictionFragmentOnAsset?): AssetRestriction
}

package app.graphql.mapper

import app.catalog2.ProductFeature
import app.graphql.FeatureType

/**
 * Returns a Set, so equal ProductFeature values appear only once.
 */
interface FeatureMapper {

	/**
	 * Creates a [ProductFeature] from the [FeatureType].
	 * @param features The list of GraphQL object to be mapped.
	 * @return The mapped [ProductFeature] set.
	 */
	fun mapFeatures(features: List<FeatureType?>): Set<ProductFeature>
}

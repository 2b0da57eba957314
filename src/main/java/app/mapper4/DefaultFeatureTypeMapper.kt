/*
 * Translates GraphQL feature types into catalog product features one to one.
 */
package app.mapper4

import app.catalog2.ProductFeature
import app.graphql.FeatureType
import app.graphql.mapper.FeatureMapper

class DefaultFeatureTypeMapper : FeatureMapper {

    /**
     * Null entries are dropped and duplicates collapse into one set element, so [EXCLUSIVE, null,
     * EXCLUSIVE] maps to {EXCLUSIVE}.
     */
    override fun mapFeatures(features: List<FeatureType?>): Set<ProductFeature> {
        return features.filterNotNull().map(::toFeatureType).toSet()
    }

    /**
     * The when has no else branch, so it must name every FeatureType constant to compile;
     * UNKNOWN__ maps to ProductFeature.UNKNOWN.
     */
    fun toFeatureType(featureType: FeatureType) = when (featureType) {
        FeatureType.CORNER_BUG -> ProductFeature.CORNER_BUG
        FeatureType.EXCLUSIVE -> ProductFeature.EXCLUSIVE
        FeatureType.PRODUCT_PLACEMENT -> ProductFeature.PRODUCT_PLACEMENT
        FeatureType.ONLINE_EXCLUSIVE -> ProductFeature.ONLINE_EXCLUSIVE
        FeatureType.ORIGINAL -> ProductFeature.ORIGINAL
        FeatureType.LOTTERY_PARTNER -> ProductFeature.LOTTERY_PARTNER
        FeatureType.INFOMERCIAL -> ProductFeature.INFOMERCIAL
        FeatureType.CANT_BE_CLARIFIED -> ProductFeature.CANT_BE_CLARIFIED
        FeatureType.UNKNOWN__ -> ProductFeature.UNKNOWN
    }
}

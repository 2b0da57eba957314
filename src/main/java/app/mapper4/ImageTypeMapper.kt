/*
 * Turns image fragments into AssetImages keyed by catalog image type. Each GraphQL ImageType is
 * translated to the catalog enum, fragments whose type has no counterpart are dropped, and the
 * type-to-URL pairs become an enum map.
 */
package app.mapper4

import app.catalog2.toEnumMap
import app.graphql.ImageType
import app.graphql.mapper.LabelMapper
import app.graphql.response.AssetImageFragment

class ImageTypeMapper : LabelMapper {
    private fun toImageType(imageType: ImageType): app.catalog2.ImageType? {
        return when (imageType) {
            ImageType.PRIMARY -> app.catalog2.ImageType.PRIMARY
            ImageType.ART_LOGO -> app.catalog2.ImageType.ART_LOGO
            ImageType.HERO_PORTRAIT -> app.catalog2.ImageType.HERO_PORTRAIT
            ImageType.HERO_LANDSCAPE -> app.catalog2.ImageType.HERO_LANDSCAPE
            ImageType.LIVE_STILL -> app.catalog2.ImageType.LIVE_STILL
            ImageType.BACKGROUND -> app.catalog2.ImageType.BACKGROUND
            else -> {
                // Any other GraphQL type has no catalog counterpart, so mapLabels skips that
                // fragment.
                null
            }
        }
    }

    override fun mapLabels(
        fragments: List<AssetImageFragment>,
    ): app.catalog2.AssetImages {
        // toMap keeps the last URL when two fragments share a type.
        return app.catalog2.AssetImages(fragments.mapNotNull { imageFragment ->
            toImageType(imageFragment.type)
                ?.let { it to imageFragment.url }
        }
            .toMap()
            .toEnumMap())
    }
}

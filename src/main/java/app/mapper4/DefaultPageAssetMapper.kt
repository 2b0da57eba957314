/*
 * Builds a catalog InteractivityItem from an InteractivityItemFragment using the injected color,
 * image and marking mappers.
 */
package app.mapper4

import app.catalog2.InteractivityItem
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.ContentMapper
import app.graphql.mapper.LabelMapper
import app.graphql.response.InteractivityItemFragment

class DefaultPageAssetMapper(
    private val assetColorMapper: AccentColorMapper,
    private val assetImagesMapper: LabelMapper,
    private val markingsMapper: InteractivityMarkingMapper,
) : ContentMapper {
    /**
     * The title is always empty, and a missing product id, headline or show title becomes an empty
     * string. Missing images become an empty list, with null entries dropped, and only the first
     * accent color is passed on, or null if there is none.
     */
    override fun mapContent(fragment: InteractivityItemFragment): InteractivityItem {
        return InteractivityItem(
            id = fragment.id,
            title = "",
            productId = fragment.productInteractivityId ?: "",
            images = assetImagesMapper.mapLabels(fragment.images?.mapNotNull { it?._assetImageFragment } ?: listOf()),
            markings = markingsMapper.toMarkingSet(fragment.markings),
            colors = assetColorMapper.mapAccentColor(fragment.accentColors?.firstOrNull()?._accentColorFragment),
            headline = fragment.headline ?: "",
            showTitle = fragment.showTitle ?: ""
        )
    }
}

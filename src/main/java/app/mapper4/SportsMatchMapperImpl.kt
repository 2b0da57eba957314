/*
 * Converts a page header fragment into a PageHeader, delegating images and accent colors to
 * injected mappers and keeping no state.
 */
package app.mapper4

import app.catalog2.PageHeader
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.ViewMapper
import app.graphql.response.PageHeaderFragment

internal class SportsMatchMapperImpl(
	private val assetColorMapper: AccentColorMapper,
	private val assetImagesMapper: LabelMapper,
) : ViewMapper {

	override fun mapView(fragment: PageHeaderFragment): PageHeader {
		// A null description becomes an empty string, null image wrappers are skipped, and only
		// the first accent color is mapped; an empty color list passes null to the color mapper.
		return PageHeader(
			id = fragment.id,
			title = fragment.title,
			description = fragment.description ?: "",
			images = assetImagesMapper.mapLabels(
				fragments = fragment.images.mapNotNull { imageFragmentWrapper ->
					imageFragmentWrapper?._assetImageFragment
				},
			),
			colors = assetColorMapper.mapAccentColor(
				accentColorFragment = fragment.accentColors.firstOrNull()?._accentColorFragment,
			),
		)
	}
}

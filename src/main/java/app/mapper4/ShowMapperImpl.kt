/*
 * Maps two page-teaser fragment types to the same PageTeaser model with identical field logic:
 * first accent color, non-null images, and markings from the first teaser brand. Both methods
 * report a non-fatal HighlightLaneAssetMapper carrying id and title when the path is missing or
 * empty, yet still return a teaser.
 */
package app.mapper4

import app.catalog2.PageTeaser
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.LabelMapper
import app.graphql.mapper.MarkingMapper
import app.graphql.mapper.ShareMapper
import app.graphql.response.PageTeaserFragment
import app.graphql.response.PageTeaserFragment2
import app.nonfatal.NonFatalReportSink

internal class ShowMapperImpl(
	private val markingsMapper: MarkingMapper,
	private val assetColorMapper: AccentColorMapper,
	private val assetImagesMapper: LabelMapper,
	private val nonFatalReporter: NonFatalReportSink,
) : ShareMapper {

	override fun mapShare(fragment: PageTeaserFragment2): PageTeaser {
		// An empty path is reported as well as a null one. The teaser is still built, with path
		// falling back to an empty string.
		if (fragment.path.isNullOrEmpty()) {
			nonFatalReporter.report(
				HighlightLaneAssetMapper(
					id = fragment.id,
					title = fragment.title,
				),
			)
		}
		// A missing description or pathText becomes an empty string, while information is passed
		// through as is. With no teaser brands, the markings mapper receives null.
		return PageTeaser(
			id = fragment.id,
			title = fragment.title,
			description = fragment.description ?: "",
			information = fragment.information,
			colors = assetColorMapper.mapAccentColor(
				accentColorFragment = fragment.teaserColors.firstOrNull()?._accentColorFragment,
			),
			images = assetImagesMapper.mapLabels(
				fragments = fragment.teaserImages.mapNotNull { imageFragmentWrapper ->
					imageFragmentWrapper?._assetImageFragment
				},
			),
			markings = markingsMapper.mapMarkingsList(
				markings = fragment.teaserBrands.firstOrNull()?.markings,
			),
			path = fragment.path ?: "",
			pathText = fragment.pathText ?: "",
		)
	}

	/**
	 * Performs the same mapping as mapShare for the other fragment type, so keeping the two
	 * outputs consistent means editing both methods together.
	 */
	override fun mapShareLink(fragment: PageTeaserFragment): PageTeaser {
		if (fragment.path.isNullOrEmpty()) {
			nonFatalReporter.report(
				HighlightLaneAssetMapper(
					id = fragment.id,
					title = fragment.title,
				),
			)
		}
		return PageTeaser(
			id = fragment.id,
			title = fragment.title,
			description = fragment.description ?: "",
			information = fragment.information,
			colors = assetColorMapper.mapAccentColor(
				accentColorFragment = fragment.teaserColors.firstOrNull()?._accentColorFragment,
			),
			images = assetImagesMapper.mapLabels(
				fragments = fragment.teaserImages.mapNotNull { imageFragmentWrapper ->
					imageFragmentWrapper?._assetImageFragment
				},
			),
			markings = markingsMapper.mapMarkingsList(
				markings = fragment.teaserBrands.firstOrNull()?.markings,
			),
			path = fragment.path ?: "",
			pathText = fragment.pathText ?: "",
		)
	}
}

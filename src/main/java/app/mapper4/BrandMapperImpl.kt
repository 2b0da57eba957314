/*
 * Converts a brand fragment into a Brand2. When the fragment is absent it reports a non-fatal
 * error and still returns a Brand2 filled with empty or null fields rather than failing.
 */
package app.mapper4

import app.catalog2.Brand2
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.EpisodeMapper
import app.graphql.response.BrandFragment
import app.nonfatal.NonFatalReportSink

internal class BrandMapperImpl(
	private val nonFatalReporter: NonFatalReportSink,
	private val colorMapper: AccentColorMapper,
) : EpisodeMapper {

	override fun mapEpisode(fragment: BrandFragment?, id: String): Brand2 {
		val code = fragment?.brandCode

		// A missing fragment is reported but not thrown, so callers always get a Brand2. Its id
		// then falls back to an empty string, not to the passed id.
		if (fragment == null) {
			nonFatalReporter.report(MissingBrandException(assetId = id))
		}

		return Brand2(
			id = fragment?.id ?: "",
			title = fragment?.title ?: "",
			brandCode = code,
			logoUrl = fragment?.logo?.url ?: "",
			colors = colorMapper.mapAccentColor(accentColorFragment = fragment?.logo?._accentColorFragment),
			path = fragment?.path,
		)
	}
}

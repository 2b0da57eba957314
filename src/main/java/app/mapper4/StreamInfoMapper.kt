/*
 * Builds a Livestream from an optional livestream fragment and reports a non-fatal error, instead
 * of failing, when the fragment is absent.
 */
package app.mapper4

import app.catalog2.Livestream
import app.graphql.mapper.AccentColorMapper
import app.graphql.mapper.PosterMapper
import app.graphql.mapper.QualityMapper
import app.graphql.response.LivestreamFragment2
import app.nonfatal.NonFatalReportSink

internal class StreamInfoMapper(
    private val reporter: NonFatalReportSink,
    private val videoQualityMapper: QualityMapper,
    private val assetColorMapper: AccentColorMapper
) : PosterMapper {

    override fun mapPoster(
        fragment: LivestreamFragment2?,
        assetId: String,
    ): Livestream {
        // Reporting does not stop mapping. A null fragment still yields a Livestream with empty
        // id, title and logo URL, and null colors and nielsenId. Its quality is whatever the
        // quality mapper returns for null.
        if (fragment == null) {
            reporter.report(MissingLivestreamException(assetId))
        }

        return Livestream(
            id = fragment?.id.orEmpty(),
            title = fragment?.title.orEmpty(),
            logoUrl = fragment?.logo?.url.orEmpty(),
            colors = fragment?.logo?._accentColorFragment?.let(assetColorMapper::mapAccentColor),
            quality = videoQualityMapper.mapQuality(fragment?.quality),
            nielsenId = fragment?.agofCode,
        )
    }
}

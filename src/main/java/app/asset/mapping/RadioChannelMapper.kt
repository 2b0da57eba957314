/*
 * Maps a brand asset to a RadioChannel, or to null when it cannot be played. mapRadioChannel maps
 * the brand fragment, takes the first audio stream, and gets the url from audioStreamUrl. A
 * channel is built only when the asset counts as radio, the brand mapped and the url is not blank.
 * Insecure http urls are upgraded to https and reported as minor non-fatals.
 */
package app.asset.mapping

import app.blocks.RadioChannelBlockQuery
import app.catalog2.Brand2
import app.catalog2.RadioChannel
import app.graphql.mapper.EpisodeMapper
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink

class RadioChannelMapper(
    private val brandMapper: EpisodeMapper,
    private val errorReporter: NonFatalReportSink,
) {
    private fun audioStreamUrl(
        brand: Brand2?,
        audioStream: RadioChannelBlockQuery.AudioStream?,
    ): String? {
        // Returns null when there is no stream url or no mapped brand. The brand is used only for
        // its title in the warning.
        val url = audioStream?.url ?: return null
        val alternative = brand ?: return null

        @Suppress("ComplexCondition")
        return when {
            url.startsWith("http://", ignoreCase = true) -> {
                val warning = "Radio Channel [${alternative.title}] has insecure url '$url'"
                errorReporter.report(
                    InsecureUrlException(
                        "$warning, so replacing 'http' with 'https' protocol.",
                        SecurityException(warning)
                    )
                )
                url.replaceFirst("http://", "https://", ignoreCase = true)
            }
            else -> url
        }
    }

    fun mapRadioChannel(asset: RadioChannelBlockQuery.OnBrand?): RadioChannel? {
        // A missing isRadio flag counts as radio. A null asset still gives null, because brand is
        // then null.
        val radio = asset?.isRadio ?: true
        val brand = asset?.brandFragment?.let { fragment ->
            brandMapper.mapEpisode(fragment, fragment.id)
        }
        val audioStream = asset?.audioStreams?.firstOrNull()

        val audioStreamUrl = audioStreamUrl(brand, audioStream)
        // This check makes the !! below hold: brand is not null and the url is not blank.
        val shouldMap = radio && brand != null && !audioStreamUrl.isNullOrBlank()

        return if (shouldMap) {
            RadioChannel(brand!!.id, brand.title, brand.logoUrl, brand.colors, audioStreamUrl!!)
        } else null
    }

    private class InsecureUrlException(
        message: String,
        cause: Throwable,
    ) : NonFatalReport.MinorReport(message, cause)

    companion object
}

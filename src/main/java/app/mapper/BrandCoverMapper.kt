/*
 * Converts a brand cover fragment into a Brand with one logo image, one main title, one stream and
 * a list of audio stream URLs. map is the only entry point. The two private helpers supply the
 * stream quality and the audio list.
 */
package app.mapper

import app.model2.AudioStream
import app.model2.Stream
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand

object BrandCoverMapper {
    /**
     * A null list gives an empty list, and null entries and entries without a url are skipped. For
     * example, three entries where one is null and one has no url yield one AudioStream.
     */
    private fun mapAudioStreams(audioStreams: List<BrandCoverFragment.AudioStream?>?): List<AudioStream> {
        return audioStreams
            ?.filterNotNull()
            ?.mapNotNull { it.url }
            ?.map { AudioStream(it) } ?: emptyList()
    }

    private fun mapQuality(cover: BrandCoverFragment): StreamQuality {
        // Missing livestream or quality, or a raw value that matches no StreamQuality name, falls
        // back to "SD".
        val quality = cover.livestream?.quality?.rawValue ?: "SD"

        return StreamQuality.fromString(quality) ?: StreamQuality.SD
    }

    fun map(cover: BrandCoverFragment): Brand {
        val id = cover.id
        val path = cover.path
        // The cover id serves both as the brand id and as the channelId.
        val titleId = cover.id
        val accentColor = cover.logo.lightAccentColor
        val darkAccentColor = cover.logo.darkAccentColor
        val images = listOf(
            Image(
                type = Image.ImageType.BRAND_LOGO,
                url = cover.logo.url
            )
        )
        val metadata = listOf(
            Title(
                type = Title2.TitleType.MAIN,
                text = cover.title
            )
        )
        // The streams list always holds exactly one entry, even when the cover has no livestream,
        // and its quality then comes out as SD.
        val streamId = cover.livestream?.id.orEmpty()
        val streams = listOf(
            Stream(
                id = streamId,
                quality = mapQuality(cover)
            )
        )
        // A null isRadio counts as false.
        val isRadio = cover.isRadio == true
        val audioStreams = mapAudioStreams(cover.audioStreams)

        return Brand(
            id = id,
            path = path,
            channelId = titleId,
            vibrantColor = accentColor,
            darkVibrantColor = darkAccentColor,
            images = images,
            titles = metadata,
            streams = streams,
            isRadio = isRadio,
            audioStreamUrl = audioStreams
        )
    }
}

/*
 * Builds age-rating badge data for downloads and playback content from a media age rating. A
 * negative minimum age means no badge. Descriptor text is added only when the configuration
 * includes age descriptors and the list is non-empty. The descriptors are joined with commas, each
 * lowercased and then given a capital first letter.
 */
package app.playback.mapper

import app.download.DownloadEntry
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import cast.request.OnDemandPlaybackContent
import cast.request.PlaylistPlaybackContent
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.mobile.ui.widget.AgeRatingTag
import text.UiText
import playback2.PlaybackConfiguration
import playback3.PlaybackInputData
import playback4.AgeRatingInfo

class AgeRatingMapper(
    configuration: PlaybackConfiguration
) {

    private val showAgeRating = configuration.includeAgeDescriptors

    private fun toAgeRatingUi(mediaAgeRating: MediaAgeRating): AgeRatingInfo? {
        if (mediaAgeRating.minAge < 0) return null

        // Determine AgeRating tag based on minAge
        val ageRatingTag = AgeRatingTag.fromMinAge(mediaAgeRating.minAge)

        val descriptorsForWidgets = mediaAgeRating.descriptorsText
            .takeIf { showAgeRating && it.isNotEmpty() }

        val ratingLabel = descriptorsForWidgets?.let {
            // For example, ["VIOLENCE", "strong language"] becomes "Violence, Strong language".
            UiText.of(it.joinToString(", ") { it.capitalizeFirst() })
        }

        return AgeRatingInfo(
            tag = ageRatingTag,
            description = ratingLabel,
        )
    }

    private fun String.capitalizeFirst(): String {
        // Lowercasing first turns "sEX" into "Sex" rather than "SEX".
        val lower = lowercase()
        return lower.replaceFirstChar { it.uppercase() }
    }

    fun getAgeRatingForItem(item: DownloadEntry): AgeRatingInfo? = toAgeRatingUi(
        mediaAgeRating = item.ageRating
    )

    /**
     * Live channel content has no rating here and always gives null. Because the when is an
     * expression without an else branch, it has to cover every content type.
     */
    fun getAgeRatingForInput(
        inputData: PlaybackInputData
    ): AgeRatingInfo? = when (val content = inputData.content) {
        is OnDemandChannelPlaybackContent -> toAgeRatingUi(content.program.ageRating)
        is OnDemandPlaybackContent -> toAgeRatingUi(content.asset.ageRating)
        is PlaylistPlaybackContent -> toAgeRatingUi(content.asset.ageRating)
        is LiveChannelPlaybackContent -> null
    }
}

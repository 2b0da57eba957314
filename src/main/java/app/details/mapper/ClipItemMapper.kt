/*
 * Turns a playable asset and its optional resume position into a teaser card model. create works
 * out the watched fraction and the remaining seconds once, then dispatches on the asset's concrete
 * type to one builder per type. Each builder fills the same card fields from its type's data and
 * shares the image, duration and status helpers. The status helper reads the current clock, so the
 * same asset can yield a different tag as time passes.
 */
package app.details.mapper

import androidx.compose.ui.graphics.Color
import app.catalog2.Availability
import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.AssetImages
import app.catalog2.Movie
import app.catalog2.SportsMatch
import app.catalog2.VideoTier
import asset.PlayableCardInputData
import asset.PlayableTeaserCardStyle
import asset.PlayableTeaserCardUiModel
import asset.PlayableTeaserCardUiModelFactory
import de.ixviren.mobile.ui.asset.R
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import text.PluralRes
import text.UiText
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import time.TimeFormatter
import time.TimeProvider

/**
 * style is passed unchanged into every card, while timeProvider and timeFormatter are read only
 * when an expiry produces a relative time tag.
 */
internal class ClipItemMapper(
    private val style: PlayableTeaserCardStyle,
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
) : PlayableTeaserCardUiModelFactory {

    /**
     * Progress and remaining time are derived here and handed to whichever builder the asset type
     * selects; both are null when the input has no resume position.
     */
    override fun create(input: PlayableCardInputData, onClick: () -> Unit): PlayableTeaserCardUiModel {
        val resumePosition = input.resumePosition
        // The percentage becomes a fraction, e.g. 45 gives 0.45; a zero or negative result becomes
        // null, so an asset watched for 0% shows no progress bar.
        val progress = resumePosition?.let { it.watchedPercentage.toFloat() / 100.0f }
            ?.takeIf { it > 0.0f }
        // Total duration minus the saved position, e.g. 3600 - 1200 = 2400 seconds. The when has
        // no else branch yet is used as a value, so the compiler requires a case for each subtype
        // of the asset type; a new subtype needs a branch here and in the dispatch below.
        val remainingSeconds = resumePosition?.let {
            when (val asset = input.asset) {
                is Movie -> asset.links.durationSeconds
                is Clip -> asset.links.durationSeconds
                is CompilationItem -> asset.links.durationSeconds
                is Episode -> asset.links.durationSeconds
                is Extra -> asset.links.durationSeconds
                is SportsMatch -> asset.links.durationSeconds
            } - it.positionInSeconds
        }

        // Every branch receives the same precomputed progress and remaining seconds; only the
        // field mapping differs per type.
        return input.asset.let { asset ->
            when (asset) {
                is Movie -> movieItem(asset, onClick, progress, remainingSeconds)
                is Clip -> clipItem(asset, onClick, progress, remainingSeconds)
                is CompilationItem -> compilationItem(asset, onClick, progress, remainingSeconds)
                is Episode -> episodeItem(asset, onClick, progress, remainingSeconds)
                is Extra -> extraItem(asset, onClick, progress, remainingSeconds)
                is SportsMatch -> sportsMatchItem(asset, onClick, progress, remainingSeconds)
            }
        }
    }

    /**
     * Takes the first non-null image in the order live still, primary, hero landscape.
     */
    private fun buildImage(images: AssetImages): AvatarImage = AvatarImage.urlWithProfile(
        images.liveStill ?: images.primary ?: images.heroLandscape,
        ImageSpec.LiveStill,
    )

    /**
     * Only durations strictly above 60 seconds switch to whole minutes, truncated: 150 s gives 2
     * minutes, while exactly 60 s still shows as 60 seconds.
     */
    private fun durationText(durationInSeconds: Int): UiText = if (durationInSeconds > 60) {
        UiText.fromResource(R.string.duration_minutes, durationInSeconds / 60)
    } else {
        UiText.fromResource(R.string.duration_seconds, durationInSeconds)
    }

    // Less than a day away shows the formatted time, up to a week the number of days, beyond that nothing.
    private fun relativeTimeTag(instant: Instant?): UiText? = instant?.let {
        // The value is negative for an instant in the past, and abs makes past and future instants
        // at the same distance give the same tag. toDays truncates, so 30 hours gives 1 day;
        // exactly 7 days still shows a day count, while 8 days shows nothing. Under one day, the
        // instant's clock time is formatted as HH:mm in the default locale.
        val timeRemaining = it.toEpochMilli() - timeProvider.currentTimeMillis()
        val days = TimeUnit.MILLISECONDS.toDays(abs(timeRemaining)).toInt()

        when {
            days > 7 -> null
            days < 1 -> UiText.fromResource(
                R.string.details_episode_info_tag_hours,
                timeFormatter.format(Date.from(it), SimpleDateFormat("HH:mm", Locale.getDefault())),
            )
            else -> PluralRes(R.plurals.details_episode_info_tag_days, days, days)
        }
    }

    /**
     * Minutes are truncated: 2400 s gives 40, and anything under 60 s gives 0.
     */
    private fun remainingMinutesTag(remainingSeconds: Int) = UiText.fromResource(
        R.string.remaining_minutes,
        TimeUnit.SECONDS.toMinutes(remainingSeconds.toLong()),
    )

    /**
     * When a resume position exists, the remaining time replaces the total duration; otherwise the
     * full duration is shown.
     */
    private fun durationTag(
        remainingSeconds: Int?,
        durationInSeconds: Int,
    ): UiText = remainingSeconds?.let { remainingMinutesTag(it) } ?: durationText(durationInSeconds)

    /**
     * A PREVIEW marking wins over any availability. Only without it can an expiry produce a time
     * tag, and Undetermined gives no tag.
     */
    private fun statusTag(
        markings: Set<VideoTier>,
        availability: Availability,
    ): UiText? = when {
        markings.contains(VideoTier.PREVIEW) -> UiText.fromResource(R.string.preview_tag_text)
        else -> when (availability) {
            is Availability.ExpiresAt -> relativeTimeTag(availability.timestamp)
            Availability.Undetermined -> null
        }
    }

    /**
     * Clips may have several parents; only the first one's title is shown, or an empty string when
     * the list is empty.
     */
    private fun clipItem(
        item: Clip,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        infoMarking = statusTag(item.markings, item.availability),
        parentTitle = UiText.fromString(item.parents.firstOrNull()?.title ?: ""),
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )

    /**
     * A compilation item's parent is non-nullable, so its title is used directly.
     */
    private fun compilationItem(
        item: CompilationItem,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        infoMarking = statusTag(item.markings, item.availability),
        parentTitle = UiText.fromString(item.parent.title),
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )

    /**
     * Maps exactly like a compilation item, reading the episode's parent title without a null
     * check.
     */
    private fun episodeItem(
        item: Episode,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        infoMarking = statusTag(item.markings, item.availability),
        parentTitle = UiText.fromString(item.parent.title),
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )

    /**
     * The parent is optional for extras; a missing one gives an empty parent title rather than
     * null.
     */
    private fun extraItem(
        item: Extra,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        infoMarking = statusTag(item.markings, item.availability),
        parentTitle = UiText.fromString(item.parent?.title ?: ""),
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )

    /**
     * Movies set parentTitle to null, not to the empty string that clips and extras use when they
     * have no parent.
     */
    private fun movieItem(
        item: Movie,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        infoMarking = statusTag(item.markings, item.availability),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        parentTitle = null,
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )

    /**
     * Like movies, sports matches carry no parent title; every other field follows the shared
     * mapping.
     */
    private fun sportsMatchItem(
        item: SportsMatch,
        onClick: () -> Unit,
        progress: Float?,
        remainingSeconds: Int?,
    ): PlayableTeaserCardUiModel = PlayableTeaserCardUiModel(
        backgroundImage = buildImage(item.images),
        fsk = AgeRatingTag.fromMinAge(item.ageRating.minAge),
        showWithAds = item.markings.contains(VideoTier.WITH_ADS),
        infoMarking = statusTag(item.markings, item.availability),
        channelLogo = AvatarImage.urlWithProfile(item.brand?.logoUrl, ImageSpec.ArtLogo183x75),
        parentTitle = null,
        title = UiText.fromString(item.title),
        vibrantColor = Color(item.colors.light.value),
        darkVibrantColor = Color(item.colors.dark.value),
        progress = progress,
        style = style,
        timeSpan = durationTag(remainingSeconds, item.links.durationSeconds),
        onClick = onClick,
    )
}

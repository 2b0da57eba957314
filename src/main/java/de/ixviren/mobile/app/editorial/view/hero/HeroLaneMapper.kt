/*
 * Turns cover models into hero-lane entries. toHeroLaneItem picks a private factory by the cover's
 * runtime type. The factory builds the matching UI model, and the result is wrapped together with
 * the playable cover, a call-to-action label and keywords. The factories share the same rules: a
 * missing title falls back to empty(), the plus and ads tags are gated by the ads-marking checker,
 * and the background image is a lambda resolved later per card state. Covers that yield no entry
 * are logged, reported as minor non-fatal errors and returned as null, so the caller can drop
 * them.
 */
package de.ixviren.mobile.app.editorial.view.hero

import androidx.compose.ui.graphics.Color
import app.catalog2.VibrantColor
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.HighlightsExtraCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.PlaylistCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.SportsMatchCover
import de.renmezo.pluggable.core.cover.ImageUrlResolver as StyleUrlResolverScope
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.findDarkVibrantColor
import de.renmezo.pluggable.core.cover.findVibrantColor
import de.renmezo.pluggable.core.cover.getLabelText
import de.renmezo.pluggable.core.cover.getParentAssetTitleText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.core.cover.getWatchNextLabelText
import hero.CardState
import herolane.HeroLaneItem
import hero.model.HeroAssetUiModel
import hero.model.HeroDetailsAssetUiModel
import hero.model.HeroHighlightsAssetUiModel
import hero.model.HeroLiveAssetUiModel
import hero.model.HeroPageTeaserUiModel
import hero.model.HeroPlaylistAssetUiModel
import hero.model.HeroSportsAssetUiModel
import hero.model.HeroTrailerAssetUiModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.untaggedDelegate
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.core2.empty
import uihelpers.AdsMarkingGate
import app.teaser2.TeaserType

/**
 * imageUrlResolverScope resolves every brand-logo, art-logo and hero image URL used here.
 * tagsVisibilityChecker decides whether the plus and with-ads tags may appear at all.
 */
internal class HeroLaneMapper(
    private val imageUrlResolverScope: StyleUrlResolverScope,
    private val tagsVisibilityChecker: AdsMarkingGate,
) {
    /**
     * Used only when a cover cannot be mapped, to log the cover that was dropped.
     */
    private val logger by untaggedDelegate()

    /**
     * Formats a teaser's start and end as a 24-hour clock in the JVM's default time zone. For
     * example, a start at 20:15 and an end at 22:00 give the airTime "20:15 - 22:00". The instance
     * is shared by every call on this mapper.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * A getter, not a stored value, so each mapping reads the checker's current state. The plus
     * tag needs both cover.isPremium and ads marking to be disabled.
     */
    private val isPremiumVisible: Boolean
        get() = tagsVisibilityChecker.isAdsMarkingDisabled

    /**
     * The mirror of isPremiumVisible. The with-ads tag needs both cover.isWithAds and ads marking
     * to be enabled.
     */
    private val isAdsVisible: Boolean
        get() = tagsVisibilityChecker.isAdsMarkingEnabled

    /**
     * Highlights covers take their colors straight from the cover's packed ints, and the subtitle
     * comes from the parent asset title. The duration is in milliseconds, and TimeUnit truncates
     * it to whole minutes: 5,430,000 ms gives 90, and 119,999 ms gives 1. A null duration stays
     * null.
     */
    private fun createCardItem(
        cover: HighlightsExtraCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroHighlightsAssetUiModel(
        assetId = cover.id,
        title = cover.texts?.getTitleText() ?: empty(),
        vibrantColor = Color(cover.vibrantColorInt),
        darkVibrantColor = Color(cover.darkVibrantColorInt),
        backgroundImageUrl = createImageUrlProvider(cover),
        brandLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        brandLogoTitle = cover.brands?.firstOrNull()?.title,
        ageRating = cover.ageRating?.minAge,
        shouldShowPlusTag = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        onItemClick = onCardClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
        subtitle = cover.texts?.getParentAssetTitleText() ?: empty(),
        duration =
            cover.duration?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) },
    )

    /**
     * The when is an expression with no else branch, so it must cover every TeaserType. A new type
     * will not compile until it gets a mapping here.
     */
    private fun createTeaserItem(cover: TeaserCover, onCardClick: () -> Unit): HeroAssetUiModel = when (cover.type) {
        TeaserType.STANDARD -> createStandardTeaserItem(cover, onCardClick)
        TeaserType.PAGE_TEASER -> createPageTeaserItem(cover, onCardClick)
    }

    /**
     * A standard teaser is shown as a live item: isLive is true, isPreview is false and ageRating
     * is null. Both click callbacks are onCardClick, because a teaser has no separate playable
     * target. Colors come from the first brand, else VIBRANT_COLOR_DEFAULT. The first brand's logo
     * fills both channelLogoUrl and brandLogoUrl.
     */
    private fun createStandardTeaserItem(cover: TeaserCover, onCardClick: () -> Unit) =
        HeroLiveAssetUiModel(
            assetId = cover.id,
            title = cover.texts?.getTitleText() ?: empty(),
            vibrantColor = Color(cover.brands?.firstOrNull()?.vibrantColor ?: VIBRANT_COLOR_DEFAULT),
            darkVibrantColor = Color(cover.brands?.firstOrNull()?.darkVibrantColor ?: VIBRANT_COLOR_DEFAULT),
            backgroundImageUrl = createImageUrlProvider(cover),
            brandLogoTitle = null,
            artLogoUrl =
                cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
            channelLogoUrl =
                cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            brandLogoUrl =
                cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            ageRating = null,
            shouldShowPlusTag = cover.isPremium && isPremiumVisible,
            isPreview = false,
            onItemClick = onCardClick,
            onPrimaryButtonClick = onCardClick,
            airTime = "${timeFormat.format(cover.startTime)} - ${timeFormat.format(cover.endTime)}",
            channelName = cover.brands?.firstOrNull()?.title,
            shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
            isLive = true,
        )

    /**
     * Each color uses a three-step fallback. First comes the cover's own color string, parsed with
     * VibrantColor.parseOrDefault. If that is null, the color stored on the HERO_LANDSCAPE image
     * is used. If both are missing, VIBRANT_COLOR_DEFAULT applies.
     */
    private fun createPageTeaserItem(cover: TeaserCover, onCardClick: () -> Unit) = HeroPageTeaserUiModel(
        assetId = cover.id,
        backgroundImageUrl = createImageUrlProvider(cover),
        vibrantColor = cover.vibrantColor?.let { Color(VibrantColor.parseOrDefault(it).value) }
            ?: Color(cover.images?.findVibrantColor(Image.ImageType.HERO_LANDSCAPE) ?: VIBRANT_COLOR_DEFAULT),
        darkVibrantColor = cover.darkVibrantColor?.let { Color(VibrantColor.parseOrDefault(it).value) }
            ?: Color(cover.images?.findDarkVibrantColor(Image.ImageType.HERO_LANDSCAPE) ?: VIBRANT_COLOR_DEFAULT),
        title = cover.texts?.getTitleText() ?: empty(),
        shouldShowPlusTag = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        brandLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        brandLogoTitle = cover.brands?.firstOrNull()?.title,
        ageRating = null,
        onItemClick = onCardClick,
        onPrimaryButtonClick = onCardClick,
        artLogoUrl =
            cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
    )

    /**
     * Playlists never show a brand logo or brand title. The primary button and the card click stay
     * separate callbacks, because toHeroLaneItem binds the primary button to the playlist's item.
     */
    private fun createPlaylistItem(
        cover: PlaylistCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroPlaylistAssetUiModel(
        assetId = cover.id,
        title = cover.texts?.getTitleText() ?: empty(),
        vibrantColor = Color(cover.vibrantColorInt),
        darkVibrantColor = Color(cover.darkVibrantColorInt),
        backgroundImageUrl = createImageUrlProvider(cover),
        shouldShowPlusTag = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        brandLogoUrl = null,
        brandLogoTitle = null,
        ageRating = cover.ageRating?.minAge,
        onItemClick = onCardClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
    )

    /**
     * Maps a sports match, not a series, into the sports UI model. competitionTitle is taken from
     * the parent asset title text, and the art logo is resolved for the HERO_LANE placement.
     */
    private fun createSeriesItem(
        cover: SportsMatchCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroSportsAssetUiModel(
        assetId = cover.id,
        title = cover.texts?.getTitleText() ?: empty(),
        vibrantColor = Color(cover.vibrantColorInt),
        darkVibrantColor = Color(cover.darkVibrantColorInt),
        backgroundImageUrl = createImageUrlProvider(cover),
        artLogoUrl =
            cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
        brandLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        brandLogoTitle = cover.brands?.firstOrNull()?.title,
        ageRating = cover.ageRating?.minAge,
        shouldShowPlusTag = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        onItemClick = onCardClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        competitionTitle = cover.texts?.getParentAssetTitleText() ?: empty(),
        shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
    )

    /**
     * Maps a trailer. The subtitle comes from the parent asset title, and the duration is
     * truncated from milliseconds to whole minutes, as in createCardItem.
     */
    private fun createTrackItem(
        cover: TrailerCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) =
        HeroTrailerAssetUiModel(
            assetId = cover.id,
            title = cover.texts?.getTitleText() ?: empty(),
            vibrantColor = Color(cover.vibrantColorInt),
            darkVibrantColor = Color(cover.darkVibrantColorInt),
            backgroundImageUrl = createImageUrlProvider(cover),
            brandLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            brandLogoTitle = cover.brands?.firstOrNull()?.title,
            ageRating = cover.ageRating?.minAge,
            shouldShowPlusTag = cover.isPremium && isPremiumVisible,
            isPreview = cover.isPreview,
            onItemClick = onCardClick,
            onPrimaryButtonClick = onPrimaryButtonClick,
            subtitle = cover.texts?.getParentAssetTitleText() ?: empty(),
            shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
            duration =
                cover.duration?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) },
        )

    private fun createDetailsItem(
        cover: DetailsCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ): HeroDetailsAssetUiModel {
        // Used for series, movie and compilation covers. The art logo is resolved for HERO_LANE,
        // and the brand fields come from the first brand only.
        return HeroDetailsAssetUiModel(
            assetId = cover.id,
            title = cover.texts?.getTitleText() ?: empty(),
            vibrantColor = Color(cover.vibrantColorInt),
            darkVibrantColor = Color(cover.darkVibrantColorInt),
            backgroundImageUrl = createImageUrlProvider(cover),
            artLogoUrl =
                cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
            shouldShowPlusTag = cover.isPremium && isPremiumVisible,
            isPreview = cover.isPreview,
            brandLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            brandLogoTitle = cover.brands?.firstOrNull()?.title,
            ageRating = cover.ageRating?.minAge,
            onItemClick = onCardClick,
            onPrimaryButtonClick = onPrimaryButtonClick,
            shouldShowWithAdsTag = cover.isWithAds && isAdsVisible,
        )
    }

    /**
     * Returns a lambda instead of a URL, so the image is chosen only when the UI supplies a
     * CardState. Each call resolves it again. A null result becomes an empty string, so callers
     * never receive null.
     */
    private fun createImageUrlProvider(cover: Cover): (CardState) -> String = { cardState ->
        resolveCoverImage(cover, cardState).orEmpty()
    }

    private fun resolveCoverImage(cover: Cover, cardState: CardState): String? {
        val images = cover.images

        // An exhaustive when over both card states. A collapsed card asks the resolver for the
        // thumbnail, and an expanded card asks for the full hero image. A cover without images
        // yields null for either state.
        return when (cardState) {
            CardState.Collapsed -> images?.let(imageUrlResolverScope::getNewHeroThumbnailUrl)
            CardState.Expanded -> images?.let(imageUrlResolverScope::getNewHeroImageUrl)
        }
    }

    /**
     * Wraps the drop message so ErrorReportRegistry files it as a minor report, not as a crash.
     */
    private class UnsupportedCoverException(message: String) : NonFatalReport.MinorReport(message)

    /**
     * Returns null in three cases: a details cover without playable content, a playlist without a
     * playlistItem, or any cover type not listed. Sports, highlights and trailer covers are their
     * own playable target. A trailer omits the playableCover argument and relies on HeroLaneItem's
     * default for it.
     */
    fun toHeroLaneItem(
        cover: TrackableCover,
        onPrimaryButtonClick: (PlayableCover) -> Unit,
        onItemClick: () -> Unit,
    ): HeroLaneItem? {
        val heroLaneItem = when (cover) {
            is TeaserCover -> HeroLaneItem(
                trackableCover = cover,
                uiModel = createTeaserItem(cover, onItemClick),
                playableCover = null,
                cta = null,
                keywords = cover.keywords,
            )
            is SeriesCover,
            is MovieCover,
            is CompilationCover,
            -> {
                // The three grouped types are cast to DetailsCover to reach playableContent and
                // the details factory. Grouping a type here that is not a DetailsCover would fail
                // at runtime with ClassCastException.
                cover as DetailsCover
                // Details covers without playable content cannot be shown in the hero lane.
                cover.playableContent?.let { playableCover ->
                    HeroLaneItem(
                        trackableCover = cover,
                        uiModel = createDetailsItem(
                            cover,
                            { onPrimaryButtonClick(playableCover) },
                            onItemClick,
                        ),
                        playableCover = playableCover,
                        cta = cover.texts?.getWatchNextLabelText(),
                        keywords = cover.keywords,
                    )
                }
            }
            is PlaylistCover -> cover.playlistItem?.let { playlistItem ->
                HeroLaneItem(
                    trackableCover = cover,
                    uiModel = createPlaylistItem(
                        cover,
                        { onPrimaryButtonClick(playlistItem) },
                        onItemClick,
                    ),
                    playableCover = playlistItem,
                    cta = cover.texts?.getLabelText(),
                    keywords = cover.keywords,
                )
            }
            is SportsMatchCover -> HeroLaneItem(
                trackableCover = cover,
                uiModel = createSeriesItem(
                    cover,
                    { onPrimaryButtonClick(cover) },
                    onItemClick,
                ),
                playableCover = cover,
                cta = cover.texts?.getWatchNextLabelText(),
                keywords = cover.keywords,
            )
            is HighlightsExtraCover -> HeroLaneItem(
                trackableCover = cover,
                uiModel = createCardItem(
                    cover,
                    { onPrimaryButtonClick(cover) },
                    onItemClick,
                ),
                playableCover = cover,
                cta = cover.sportsStage?.title,
                keywords = null,
            )
            is TrailerCover -> HeroLaneItem(
                trackableCover = cover,
                uiModel = createTrackItem(
                    cover,
                    { onPrimaryButtonClick(cover) },
                    onItemClick,
                ),
                cta = null,
                keywords = null,
            )
            else -> null
        }

        /**
         * The same null check catches both unsupported types and supported covers that lack
         * playable content, so both cases produce the same message.
         */
        if (heroLaneItem == null) {
            val message = "Unsupported or invalid type of hero lane cover item: $cover. Item will be filtered out."
            // The message lambda is evaluated only if error() returns a logger. When it returns
            // null, the ?. call skips logging entirely.
            logger.error()?.log(null) { message }
            // Reporting happens even when logging was skipped, so every dropped cover reaches the
            // error registry.
            ErrorReportRegistry.report(UnsupportedCoverException(message))
        }

        /**
         * Null means the cover is left out of the lane. The caller is expected to filter these
         * results out.
         */
        return heroLaneItem
    }

    private companion object {
        /**
         * A packed color int passed to Color(Int) whenever no cover, brand or image color is
         * available.
         */
        private const val VIBRANT_COLOR_DEFAULT = -7434610
    }
}

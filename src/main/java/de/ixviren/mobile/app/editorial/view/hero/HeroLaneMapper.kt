package de.ixviren.mobile.app.editorial.view.hero

import colors.parseOrDefault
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
import de.renmezo.pluggable.core.cover.StyleUrlResolverScope
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.TrailerCover
import de.renmezo.pluggable.core.cover.findDarkVibrantColor
import de.renmezo.pluggable.core.cover.findVibrantColor
import de.renmezo.pluggable.core.cover.labelText
import de.renmezo.pluggable.core.cover.parentAssetTitleText
import de.renmezo.pluggable.core.cover.titleText
import de.renmezo.pluggable.core.cover.watchNextLabelText
import graphics.toColorLong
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
import strings.empty
import uihelpers.AdsMarkingGate
import app.teaser2.TeaserType

internal class HeroLaneMapper(
    private val imageUrlResolverScope: StyleUrlResolverScope,
    private val tagsVisibilityChecker: AdsMarkingGate,
) {
    private val logger by untaggedDelegate()

    /**
     * Renders 24-hour times with Locale.ENGLISH digits, e.g. 20:15 and 21:45 become "20:15 -
     * 21:45". The instance is shared by every call on this mapper.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    /**
     * Premium and ads markers come from one gate with opposite checks, so a card never shows both.
     * The gate is read again on every mapping, not cached.
     */
    private val isPremiumVisible: Boolean
        get() = tagsVisibilityChecker.isAdsMarkingDisabled()

    private val isAdsVisible: Boolean
        get() = tagsVisibilityChecker.isAdsMarkingEnabled()

    /**
     * Duration is in milliseconds and truncates to whole minutes, e.g. 5,399,000 ms gives 89, not
     * 90. A null duration gives null.
     */
    private fun createCardItem(
        cover: HighlightsExtraCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroHighlightsAssetUiModel(
        id = cover.id,
        type = cover.texts?.titleText ?: empty(),
        primaryColor = cover.vibrantColorInt.toColorLong(),
        secondaryColor = cover.darkVibrantColorInt.toColorLong(),
        imageUrlProvider = createImageUrlProvider(cover),
        artLogoImageUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        artLogoType = cover.brands?.firstOrNull()?.title,
        minAge = cover.ageRating?.minAge,
        isPremium = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        onCardClick = onCardClick,
        onButtonClick = onPrimaryButtonClick,
        isTeased = cover.isWithAds && isAdsVisible,
        subType = cover.texts?.parentAssetTitleText ?: empty(),
        durationInMinutes =
            cover.duration?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) },
    )

    /**
     * Exhaustive over TeaserType, so a new constant will not compile until it gets a branch here.
     */
    private fun createTeaserItem(cover: TeaserCover, onCardClick: () -> Unit): HeroAssetUiModel = when (cover.type) {
        TeaserType.STANDARD -> createStandardTeaserItem(cover, onCardClick)
        TeaserType.PAGE_TEASER -> createPageTeaserItem(cover, onCardClick)
    }

    /**
     * Standard teasers always render as live cards with no age rating and no preview flag. The
     * button and the card share one click action, because a teaser has nothing of its own to play.
     */
    private fun createStandardTeaserItem(cover: TeaserCover, onCardClick: () -> Unit) =
        HeroLiveAssetUiModel(
            id = cover.id,
            type = cover.texts?.titleText ?: empty(),
            primaryColor = (cover.brands?.firstOrNull()?.vibrantColor ?: VIBRANT_COLOR_DEFAULT).toColorLong(),
            secondaryColor = (cover.brands?.firstOrNull()?.darkVibrantColor ?: VIBRANT_COLOR_DEFAULT).toColorLong(),
            imageUrlProvider = createImageUrlProvider(cover),
            artLogoType = null,
            channelLogoImageUrl =
                cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
            artLogoImageUrl =
                cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            brandLogoImageUrl =
                cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            minAge = null,
            isPremium = cover.isPremium && isPremiumVisible,
            isPreview = false,
            onCardClick = onCardClick,
            onButtonClick = onCardClick,
            timeText = "${timeFormat.format(cover.startTime)} - ${timeFormat.format(cover.endTime)}",
            subType = cover.brands?.firstOrNull()?.title,
            isTeased = cover.isWithAds && isAdsVisible,
            isLive = true,
        )

    /**
     * Colour precedence: the cover's own colour string, then the colour of its HERO_LANDSCAPE
     * image, then VIBRANT_COLOR_DEFAULT. Each fallback applies only when the earlier source is
     * null.
     */
    private fun createPageTeaserItem(cover: TeaserCover, onCardClick: () -> Unit) = HeroPageTeaserUiModel(
        id = cover.id,
        imageUrlProvider = createImageUrlProvider(cover),
        primaryColor = cover.vibrantColor?.let { parseOrDefault(it) }?.toColorLong()
            ?: (cover.images?.findVibrantColor(Image.ImageType.HERO_LANDSCAPE) ?: VIBRANT_COLOR_DEFAULT).toColorLong(),
        secondaryColor = cover.darkVibrantColor?.let { parseOrDefault(it) }?.toColorLong()
            ?: (cover.images?.findDarkVibrantColor(Image.ImageType.HERO_LANDSCAPE) ?: VIBRANT_COLOR_DEFAULT)
                .toColorLong(),
        title = cover.texts?.titleText ?: empty(),
        isPremium = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        channelLogoUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        brandTitle = cover.brands?.firstOrNull()?.title,
        minAge = null,
        onCardClick = onCardClick,
        onPrimaryButtonClick = onCardClick,
        artLogoImageUrl =
            cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
    )

    /**
     * Playlist cards carry no art logo or type. The primary button plays the playlist item
     * supplied by the caller, not the playlist cover.
     */
    private fun createPlaylistItem(
        cover: PlaylistCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroPlaylistAssetUiModel(
        id = cover.id,
        title = cover.texts?.titleText ?: empty(),
        primaryColor = cover.vibrantColorInt.toColorLong(),
        secondaryColor = cover.darkVibrantColorInt.toColorLong(),
        imageUrlProvider = createImageUrlProvider(cover),
        isPremium = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        artLogoImageUrl = null,
        artLogoType = null,
        minAge = cover.ageRating?.minAge,
        onCardClick = onCardClick,
        onButtonClick = onPrimaryButtonClick,
        isTeased = cover.isWithAds && isAdsVisible,
    )

    /**
     * The primary button callback built by the caller plays this same match cover.
     */
    private fun createSeriesItem(
        cover: SportsMatchCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) = HeroSportsAssetUiModel(
        id = cover.id,
        title = cover.texts?.titleText ?: empty(),
        primaryColor = cover.vibrantColorInt.toColorLong(),
        secondaryColor = cover.darkVibrantColorInt.toColorLong(),
        imageUrlProvider = createImageUrlProvider(cover),
        channelLogoImageUrl =
            cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
        artLogoImageUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
        artLogoType = cover.brands?.firstOrNull()?.title,
        minAge = cover.ageRating?.minAge,
        isPremium = cover.isPremium && isPremiumVisible,
        isPreview = cover.isPreview,
        onCardClick = onCardClick,
        onButtonClick = onPrimaryButtonClick,
        subType = cover.texts?.parentAssetTitleText ?: empty(),
        isTeased = cover.isWithAds && isAdsVisible,
    )

    /**
     * Duration truncates the same way as on highlights cards. A null duration stays null.
     */
    private fun createTrackItem(
        cover: TrailerCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ) =
        HeroTrailerAssetUiModel(
            id = cover.id,
            title = cover.texts?.titleText ?: empty(),
            primaryColor = cover.vibrantColorInt.toColorLong(),
            secondaryColor = cover.darkVibrantColorInt.toColorLong(),
            imageUrlProvider = createImageUrlProvider(cover),
            artLogoImageUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            artLogoType = cover.brands?.firstOrNull()?.title,
            minAge = cover.ageRating?.minAge,
            isPremium = cover.isPremium && isPremiumVisible,
            isPreview = cover.isPreview,
            onCardClick = onCardClick,
            onButtonClick = onPrimaryButtonClick,
            subType = cover.texts?.parentAssetTitleText ?: empty(),
            isTeased = cover.isWithAds && isAdsVisible,
            durationInMinutes =
                cover.duration?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) },
        )

    /**
     * Logo and age data come from the first brand only. Further brands are ignored.
     */
    private fun createDetailsItem(
        cover: DetailsCover,
        onPrimaryButtonClick: () -> Unit,
        onCardClick: () -> Unit,
    ): HeroDetailsAssetUiModel {
        return HeroDetailsAssetUiModel(
            id = cover.id,
            title = cover.texts?.titleText ?: empty(),
            primaryColor = cover.vibrantColorInt.toColorLong(),
            secondaryColor = cover.darkVibrantColorInt.toColorLong(),
            imageUrlProvider = createImageUrlProvider(cover),
            channelLogoImageUrl =
                cover.images?.let { imageUrlResolverScope.getArtLogoImageUrl(it, CoverPlacement.HERO_LANE) },
            isPremium = cover.isPremium && isPremiumVisible,
            isPreview = cover.isPreview,
            artLogoImageUrl = cover.brands?.firstOrNull()?.images?.let(imageUrlResolverScope::getBrandLogoImageUrl),
            artLogoType = cover.brands?.firstOrNull()?.title,
            minAge = cover.ageRating?.minAge,
            onCardClick = onCardClick,
            onButtonClick = onPrimaryButtonClick,
            isTeased = cover.isWithAds && isAdsVisible,
        )
    }

    /**
     * Resolution is deferred until the card state is known. The lambda keeps the cover and
     * resolves the URL again on each call.
     */
    private fun createImageUrlProvider(cover: Cover): (CardState) -> String? = { cardState ->
        resolveCoverImage(cover, cardState)
    }

    /**
     * Collapsed cards use the thumbnail and expanded cards use the full hero image. Either way the
     * result is null when the cover has no images.
     */
    private fun resolveCoverImage(cover: Cover, cardState: CardState): String? {
        val images = cover.images

        return when (cardState) {
            CardState.Collapsed -> images?.let(imageUrlResolverScope::getNewHeroThumbnailUrl)
            CardState.Expanded -> images?.let(imageUrlResolverScope::getNewHeroImageUrl)
        }
    }

    /**
     * Reported as a minor non-fatal so that unsupported covers are visible without crashing.
     */
    private class UnsupportedCoverException(message: String) : NonFatalReport.MinorReport(message)

    /**
     * Returns null instead of throwing, so a single bad cover is filtered out rather than failing
     * the whole lane.
     */
    fun toHeroLaneItem(
        cover: TrackableCover,
        onPrimaryButtonClick: (PlayableCover) -> Unit,
        onItemClick: () -> Unit,
    ): HeroLaneItem? {
        /**
         * Each supported branch builds a HeroLaneItem; the Details and Playlist branches yield
         * null when the cover has nothing to play, and any other cover type falls to null.
         */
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
                // SeriesCover, MovieCover and CompilationCover share one branch, so no smart cast
                // applies; the explicit cast reaches the DetailsCover members and throws
                // ClassCastException if one of them is not a DetailsCover.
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
                        cta = cover.texts?.watchNextLabelText,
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
                    cta = cover.texts?.labelText,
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
                cta = cover.texts?.watchNextLabelText,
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
         * A null here comes either from an unsupported type or from a Details or Playlist cover
         * without playable content; both are logged and reported, and the caller drops the item.
         */
        if (heroLaneItem == null) {
            val message = "Unsupported or invalid type of hero lane cover item: $cover. Item will be filtered out."
            logger.error()?.log(null) { message }
            ErrorReportRegistry.report(UnsupportedCoverException(message))
        }

        return heroLaneItem
    }

    private companion object {
        /**
         * Used for primary and secondary colours when neither brand nor image supplies a colour.
         */
        private const val VIBRANT_COLOR_DEFAULT = -7434610
    }
}

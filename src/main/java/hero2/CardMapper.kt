/*
 * Builds a HeroCardUiModel from each catalog Asset in a block. createCard sets the card state from
 * the card's position, then dispatches on the Asset subtype to one private builder per kind. Each
 * builder fills the same fields: a background image sized by state, a logo slot, a title area
 * (ArtLogo, Titles or ChannelLogo), subtitle text, colours parsed from light and dark values,
 * badge flags and click lambdas. Taps and Play presses go back through the caller's two callbacks,
 * and the action and callback used differ by kind. The only shared state is the two constructor
 * dependencies and one companion date-format object; the free-trial check is read while each card
 * is built.
 */
package hero2

import app.browse2.Asset
import app.catalog2.AssetRestriction
import app.catalog2.Channel2
import app.catalog2.Clip
import app.catalog2.Compilation
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.LiveTeaser
import app.catalog2.Movie
import app.catalog2.OnDemandTeaser
import app.catalog2.PageTeaser
import app.catalog2.Playlist
import app.catalog2.Series
import app.catalog2.SportsMatch
import app.catalog2.VideoTier
import app.page.BlockSpec
import app.session2.UserManager
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import editorial.block.BrowseAction
import editorial.block.BrowseAction.TeaserClick
import editorial.block.EditorialBlockAction
import editorial.block.EditorialBlockAction.AssetAction
import editorial.block.EditorialBlockItem
import graphics.ColorCodec
import hero2.HeroCardUiModel.PrimaryAction
import kotlinx.coroutines.flow.Flow
import time.TimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import text.UiText.Companion.text

/**
 * Keeps no per-card state, so each createCard call builds a new model from its arguments alone.
 * timeFormatter is used only by the two channel-teaser builders for start and end times.
 * userSessionManager is used only for the free-trial check that turns off the plus badge.
 */
internal class CardMapper(
    private val timeFormatter: TimeFormatter,
    private val userSessionManager: UserManager,
) {

    /**
     * index is the card's position in its block. blockSpec is passed only to the series,
     * compilation and playlist builders, which put it into the action they emit.
     * onPrimaryActionClick is passed only for compilations, movies, series and sports matches. The
     * other kinds send Play through onClick, and page teasers get no Play action at all.
     */
    fun createCard(
        asset: Asset,
        previewView: Flow<HeroPreviewPlayerView?>,
        index: Int,
        blockSpec: BlockSpec,
        onClick: (EditorialBlockItem) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        // Only position 0 is expanded, and any other index, a negative one too, gives COLLAPSED.
        // Example: indices 0, 1, 2 give EXPANDED, COLLAPSED, COLLAPSED. Every builder gets this
        // state: it picks the background profile and is copied into the content info and the Play
        // action.
        val cardState = when (index) {
            0 -> HeroCardUiModel.CardState.EXPANDED
            else -> HeroCardUiModel.CardState.COLLAPSED
        }
        // This when is used as a value and has no else branch, so it must cover every Asset
        // subtype; a new subtype won't compile until it gets a branch here. Each branch unwraps
        // the payload and, except for the three teaser kinds, its restriction. Only compilations,
        // playlists and series also pass watchNext.
        return when (asset) {
            is Asset.CompilationAsset -> compilationCard(
                compilation = asset.compilation,
                previewView = previewView,
                watchNext = asset.watchNext,
                cardState = cardState,
                restriction = asset.restriction,
                blockSpec = blockSpec,
                onClick = { onClick(it) },
                onPrimaryActionClick = { onPrimaryActionClick(it) },
            )

            is Asset.CompilationItemAsset -> compilationItemCard(
                compilationItem = asset.compilationItem,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
            )

            is Asset.EpisodeAsset -> episodeCard(
                episode = asset.episode,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
            )

            is Asset.ExtraAsset -> extraContentCard(
                extraContent = asset.extra,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
            )

            is Asset.ClipAsset -> clipCard(
                clip = asset.clip,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
            )

            is Asset.MovieAsset -> movieCard(
                movie = asset.movie,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
                onPrimaryActionClick = { onPrimaryActionClick(it) },
            )

            is Asset.LiveTeaserAsset -> liveTeaserCard(
                teaser = asset.teaser,
                previewView = previewView,
                cardState = cardState,
                onClick = { onClick(it) },
            )

            is Asset.OnDemandTeaserAsset -> teaserCard(
                teaser = asset.teaser,
                previewView = previewView,
                cardState = cardState,
                onClick = { onClick(it) },
            )

            is Asset.PageTeaserAsset -> emptyTeaserCard(
                teaser = asset.teaser,
                previewView = previewView,
                cardState = cardState,
                onClick = { onClick(it) },
            )

            is Asset.PlaylistAsset -> playlistCard(
                playlist = asset.playlist,
                previewView = previewView,
                watchNext = asset.watchNext,
                restriction = asset.restriction,
                cardState = cardState,
                blockSpec = blockSpec,
                onClick = { onClick(it) },
            )

            is Asset.SeriesAsset -> seriesCard(
                series = asset.series,
                previewView = previewView,
                watchNext = asset.watchNext,
                cardState = cardState,
                restriction = asset.restriction,
                blockSpec = blockSpec,
                onClick = { onClick(it) },
                onPrimaryActionClick = { onPrimaryActionClick(it) },
            )

            is Asset.SportsMatchAsset -> sportsMatchCard(
                sportsMatch = asset.sportsMatch,
                previewView = previewView,
                cardState = cardState,
                restriction = asset.restriction,
                onClick = { onClick(it) },
                onPrimaryActionClick = { onPrimaryActionClick(it) },
            )
        }
    }

    /**
     * Tap and Play lead to different actions. A tap emits SeriesClick with the id through onClick,
     * and Play emits a ParentAsset through onPrimaryActionClick. The title area is always an
     * ArtLogo with the series title as fallback, and the subtitle is just the age label, e.g. "Ab
     * 12" for label 12. The brand is read directly, with no safe call, unlike the other builders.
     */
    private fun seriesCard(
        series: Series,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.ContentDetails?,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        blockSpec: BlockSpec,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        id = series.id,
        backgroundImage = AvatarImage.urlWithProfile(
            url = series.images.heroLandscape,
            profile = when (cardState) {
                // The same heroLandscape url is requested with one of two profiles by state. The
                // when has no else, so a new CardState value forces a change here and in every
                // builder that repeats this mapping.
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogo = AvatarImage.urlWithProfile(
            url = series.brand.logoUrl,
            profile = ImageSpec.ArtLogo183x75
        ),
        contentInfo = HeroCardUiModel.ContentInfo.ArtLogo(
            cardState = cardState,
            artLogo = AvatarImage.urlWithProfile(
                url = series.images.artLogo,
                profile = ImageSpec.ArtLogo300x123
            ),
            fallbackTitle = series.title.text(),
        ),
        contentMetadata = "Ab ${series.ageRating.label}".text(),
        vibrantColor = ColorCodec.parse(series.colors.light.value),
        darkVibrantColor = ColorCodec.parse(series.colors.dark.value),
        showPlus = series.markings.isPlusLocked(),
        showWithAds = series.markings.contains(VideoTier.WITH_ADS),
        showPreview = series.markings.contains(VideoTier.PREVIEW),
        showLive = false,
        cardState = cardState,
        onItemClick = { onClick(BrowseAction.SeriesClick(series.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            // The ParentAsset is built anew on each Play press from the restriction, id, blockSpec
            // and watchNext captured when the card was made. watchNext may be null and is passed
            // through unchanged.
            onPrimaryActionClick(
                AssetAction.ParentAsset(
                    restriction = restriction,
                    assetId = series.id,
                    blockSpec = blockSpec,
                    watchNext = watchNext
                )
            )
        },
        onInfoButtonClick = null,
    )

    /**
     * Tap and Play go to different callbacks, tap to onClick and Play to onPrimaryActionClick, yet
     * both hand over the same AssetAction.Asset. No subtitle is set (contentMetadata is null), and
     * the brand may be null, so the logo url can be null.
     */
    private fun sportsMatchCard(
        sportsMatch: SportsMatch,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        // Created once, before the model, so the tap lambda and the Play lambda share one action
        // object.
        val asset = AssetAction.Asset(restriction, sportsMatch)
        return HeroCardUiModel(
            id = sportsMatch.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = sportsMatch.images.heroLandscape,
                profile = when (cardState) {
                    // Same two-way profile choice as in every builder, applied to the match's
                    // heroLandscape url.
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = AvatarImage.urlWithProfile(
                url = sportsMatch.brand?.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            contentInfo = when (val art = sportsMatch.images.artLogo) {
                // With no art logo url, the title area shows the match title and its parent's
                // title as text. With one, the art logo is shown and the match title serves only
                // as fallback, and the parent title is not used at all.
                null -> HeroCardUiModel.ContentInfo.Titles(
                    title = sportsMatch.title.text(),
                    parentTitle = sportsMatch.parent.title.text(),
                    cardState = cardState,
                )

                else -> HeroCardUiModel.ContentInfo.ArtLogo(
                    cardState = cardState,
                    artLogo = AvatarImage.urlWithProfile(
                        url = art,
                        profile = ImageSpec.ArtLogo300x123
                    ),
                    fallbackTitle = sportsMatch.title.text(),
                )
            },
            contentMetadata = null,
            vibrantColor = ColorCodec.parse(sportsMatch.colors.light.value),
            darkVibrantColor = ColorCodec.parse(sportsMatch.colors.dark.value),
            showPlus = sportsMatch.markings.isPlusLocked(),
            showWithAds = sportsMatch.markings.contains(VideoTier.WITH_ADS),
            showPreview = sportsMatch.markings.contains(VideoTier.PREVIEW),
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) {
                onPrimaryActionClick(asset)
            },
            onInfoButtonClick = null,
        )
    }

    /**
     * Tap and Play send the same Playlist action, which carries restriction, id, blockSpec and
     * watchNext, and both go through onClick, since no onPrimaryActionClick is taken. No channel
     * logo is given, and all four badge flags are fixed false whatever the playlist's markings
     * say.
     */
    private fun playlistCard(
        playlist: Playlist,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.ContentDetails?,
        restriction: AssetRestriction,
        cardState: HeroCardUiModel.CardState,
        blockSpec: BlockSpec,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        // Built once so that both lambdas below emit the identical action.
        val playlistAction =
            AssetAction.Playlist(restriction, playlist.id, blockSpec, watchNext = watchNext)
        // Playlist subtitle example: if ageRating.label gives L and numberOfVideos is 1, the
        // subtitle is "Ab L  •  1 Video". With 3 it ends in "3 Videos". With 0 or a negative count
        // the count part is dropped, leaving just "Ab L".
        return HeroCardUiModel(
            id = playlist.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = playlist.images.heroLandscape,
                profile = when (cardState) {
                    // The profile follows the state as in the other builders, here for the
                    // playlist's heroLandscape url.
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = null,
            contentInfo = HeroCardUiModel.ContentInfo.Titles(
                title = playlist.title.text(),
                parentTitle = null,
                cardState = cardState,
            ),
            contentMetadata = "Ab ${playlist.ageRating.label}${
                when {
                    playlist.numberOfVideos == 1 -> "  •  ${(playlist.numberOfVideos)} Video"
                    playlist.numberOfVideos > 1 -> "  •  ${(playlist.numberOfVideos)} Videos"
                    else -> ""
                }
            }".text(),
            vibrantColor = ColorCodec.parse(playlist.colors.light.value),
            darkVibrantColor = ColorCodec.parse(playlist.colors.dark.value),
            showPlus = false,
            showWithAds = false,
            showPreview = false,
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(playlistAction) },
            primaryAction = PrimaryAction.Play(cardState) {
                // Play reuses onClick with the same object, so the caller can't tell a Play press
                // on a playlist from a tap on the card.
                onClick(playlistAction)
            },
            onInfoButtonClick = null,
        )
    }

    /**
     * Clips, episodes, extras and compilation items send one shared AssetAction.Asset for both tap
     * and Play, through onClick alone. Their subtitle reads "Ab L  •  M Min", where L is the age
     * label and M is links.durationMinutes.
     */
    private fun clipCard(
        clip: Clip,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, clip)
        // The title area here never uses an art logo. It is always Titles with the clip title
        // alone and no parent title, while the logo slot holds the brand logo when the clip has a
        // brand.
        return HeroCardUiModel(
            id = clip.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = clip.images.heroLandscape,
                profile = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = AvatarImage.urlWithProfile(
                url = clip.brand?.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            contentInfo = HeroCardUiModel.ContentInfo.Titles(
                title = clip.title.text(),
                parentTitle = null,
                cardState = cardState,
            ),
            contentMetadata = "Ab ${clip.ageRating.label}  •  ${clip.links.durationMinutes} Min".text(),
            vibrantColor = ColorCodec.parse(clip.colors.light.value),
            darkVibrantColor = ColorCodec.parse(clip.colors.dark.value),
            showPlus = clip.markings.isPlusLocked(),
            showWithAds = clip.markings.contains(VideoTier.WITH_ADS),
            showPreview = clip.markings.contains(VideoTier.PREVIEW),
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            onInfoButtonClick = null,
        )
    }

    /**
     * Matches seriesCard's routing: a tap emits CompilationClick through onClick, and Play emits a
     * ParentAsset through onPrimaryActionClick with restriction, blockSpec and watchNext. Here the
     * brand is read with a safe call, so a compilation without a brand passes a null url for the
     * logo.
     */
    private fun compilationCard(
        compilation: Compilation,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.ContentDetails?,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        blockSpec: BlockSpec,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        id = compilation.id,
        backgroundImage = AvatarImage.urlWithProfile(
            url = compilation.images.heroLandscape,
            profile = when (cardState) {
                // Expanded and collapsed cards ask for different image profiles of the one
                // compilation heroLandscape url.
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogo = AvatarImage.urlWithProfile(
            url = compilation.brand?.logoUrl,
            profile = ImageSpec.ArtLogo183x75
        ),
        contentInfo = HeroCardUiModel.ContentInfo.ArtLogo(
            cardState = cardState,
            artLogo = AvatarImage.urlWithProfile(
                url = compilation.images.artLogo,
                profile = ImageSpec.ArtLogo300x123
            ),
            fallbackTitle = compilation.title.text(),
        ),
        contentMetadata = "Ab ${compilation.ageRating.label}".text(),
        vibrantColor = ColorCodec.parse(compilation.colors.light.value),
        darkVibrantColor = ColorCodec.parse(compilation.colors.dark.value),
        showPlus = compilation.markings.isPlusLocked(),
        showWithAds = compilation.markings.contains(VideoTier.WITH_ADS),
        showPreview = compilation.markings.contains(VideoTier.PREVIEW),
        showLive = false,
        cardState = cardState,
        onItemClick = { onClick(BrowseAction.CompilationClick(compilation.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            // Built anew on each Play press. The id is the compilation's own id, and watchNext may
            // be null.
            onPrimaryActionClick(
                AssetAction.ParentAsset(
                    restriction = restriction,
                    assetId = compilation.id,
                    blockSpec = blockSpec,
                    watchNext = watchNext,
                )
            )
        },
        onInfoButtonClick = null,
    )

    /**
     * Routes and formats its subtitle like clipCard. The difference is the title area, which shows
     * the item's title together with the parent's title, read from a parent that is accessed
     * without a null check.
     */
    private fun compilationItemCard(
        compilationItem: CompilationItem,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit
    ): HeroCardUiModel {
        // A single action object, reused by the tap lambda and the Play lambda below.
        val asset = AssetAction.Asset(restriction, compilationItem)
        return HeroCardUiModel(
            id = compilationItem.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = compilationItem.images.heroLandscape,
                profile = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = AvatarImage.urlWithProfile(
                url = compilationItem.brand?.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            contentInfo = HeroCardUiModel.ContentInfo.Titles(
                title = compilationItem.title.text(),
                parentTitle = compilationItem.parent.title.text(),
                cardState = cardState,
            ),
            contentMetadata = "Ab ${compilationItem.ageRating.label}  •  ${compilationItem.links.durationMinutes} Min".text(),
            vibrantColor = ColorCodec.parse(compilationItem.colors.light.value),
            darkVibrantColor = ColorCodec.parse(compilationItem.colors.dark.value),
            showPlus = compilationItem.markings.isPlusLocked(),
            showWithAds = compilationItem.markings.contains(VideoTier.WITH_ADS),
            showPreview = compilationItem.markings.contains(VideoTier.PREVIEW),
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            onInfoButtonClick = null,
        )
    }

    /**
     * Built like compilationItemCard: the episode title goes into Titles together with the
     * parent's title, and parent is read directly as a non-null value. Both click paths use the
     * one AssetAction.Asset made just below.
     */
    private fun episodeCard(
        episode: Episode,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, episode)
        return HeroCardUiModel(
            id = episode.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = episode.images.heroLandscape,
                profile = when (cardState) {
                    // Picks the expanded or collapsed profile for the episode's heroLandscape url.
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = AvatarImage.urlWithProfile(
                url = episode.brand?.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            contentInfo = HeroCardUiModel.ContentInfo.Titles(
                title = episode.title.text(),
                parentTitle = episode.parent.title.text(),
                cardState = cardState,
            ),
            contentMetadata = "Ab ${episode.ageRating.label}  •  ${episode.links.durationMinutes} Min".text(),
            vibrantColor = ColorCodec.parse(episode.colors.light.value),
            darkVibrantColor = ColorCodec.parse(episode.colors.dark.value),
            showPlus = episode.markings.isPlusLocked(),
            showWithAds = episode.markings.contains(VideoTier.WITH_ADS),
            showPreview = episode.markings.contains(VideoTier.PREVIEW),
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            onInfoButtonClick = null,
        )
    }

    /**
     * Differs from episodeCard only in passing no parent title, so an extra shows its own title
     * alone above the age and duration line. Example: label 6 with durationMinutes 3 gives "Ab 6
     * •  3 Min".
     */
    private fun extraContentCard(
        extraContent: Extra,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, extraContent)
        return HeroCardUiModel(
            id = extraContent.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = extraContent.images.heroLandscape,
                profile = when (cardState) {
                    // The same state-based profile choice, here for the extra's heroLandscape url.
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = AvatarImage.urlWithProfile(
                url = extraContent.brand?.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            contentInfo = HeroCardUiModel.ContentInfo.Titles(
                title = extraContent.title.text(),
                parentTitle = null,
                cardState = cardState,
            ),
            contentMetadata = "Ab ${extraContent.ageRating.label}  •  ${extraContent.links.durationMinutes} Min".text(),
            vibrantColor = ColorCodec.parse(extraContent.colors.light.value),
            darkVibrantColor = ColorCodec.parse(extraContent.colors.dark.value),
            showPlus = extraContent.markings.isPlusLocked(),
            showWithAds = extraContent.markings.contains(VideoTier.WITH_ADS),
            showPreview = extraContent.markings.contains(VideoTier.PREVIEW),
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            onInfoButtonClick = null,
        )
    }

    /**
     * A tap emits MovieClick with the id through onClick, and Play emits an AssetAction.Asset for
     * the movie through onPrimaryActionClick. Unlike series and compilations, the Play action
     * holds no blockSpec or watchNext. The subtitle holds only the age label, and the title area
     * is always an ArtLogo with the title as fallback.
     */
    private fun movieCard(
        movie: Movie,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        id = movie.id,
        backgroundImage = AvatarImage.urlWithProfile(
            url = movie.images.heroLandscape,
            profile = when (cardState) {
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogo = AvatarImage.urlWithProfile(
            url = movie.brand?.logoUrl,
            profile = ImageSpec.ArtLogo183x75
        ),
        contentInfo = HeroCardUiModel.ContentInfo.ArtLogo(
            cardState = cardState,
            artLogo = AvatarImage.urlWithProfile(
                url = movie.images.artLogo,
                profile = ImageSpec.ArtLogo300x123
            ),
            fallbackTitle = movie.title.text(),
        ),
        contentMetadata = "Ab ${movie.ageRating.label}".text(),
        vibrantColor = ColorCodec.parse(movie.colors.light.value),
        darkVibrantColor = ColorCodec.parse(movie.colors.dark.value),
        showPlus = movie.markings.isPlusLocked(),
        showWithAds = movie.markings.contains(VideoTier.WITH_ADS),
        showPreview = movie.markings.contains(VideoTier.PREVIEW),
        showLive = false,
        cardState = cardState,
        onItemClick = { onClick(BrowseAction.MovieClick(movie.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            // A new Asset action is built on each Play press and isn't shared with the tap,
            // because the tap sends MovieClick instead.
            onPrimaryActionClick(AssetAction.Asset(restriction, movie))
        },
        onInfoButtonClick = null,
    )

    /**
     * Builds a card marked live from an on-demand teaser. The title area is always a ChannelLogo
     * block with the channel logo at the ArtLogo210x86 profile and the channel title, so the top
     * logo slot is null. Tap and Play both send ChannelClick with the channel id and path through
     * onClick, and the teaser's own markings are never read.
     */
    private fun teaserCard(
        teaser: OnDemandTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        // With no program, the subtitle is null and neither the title area nor the card gets one.
        // Example: a Movie program whose first genre is named Drama, with times rendered by
        // timeFormatter as 20:15 and 21:45, gives "Drama • 20:15 - 21:45". A program of another
        // asset type, or one with no genres, gives just "20:15 - 21:45".
        val subtitle = when (val program = teaser.program) {
            null -> null
            else -> {
                // Only Movie, Episode and CompilationItem assets supply genres, and only the first
                // one is used. Its separator has single spaces, unlike the double-spaced bullet in
                // the other cards' subtitles.
                val genre = when (val asset = program.asset) {
                    is Movie -> asset.genres
                    is Episode -> asset.genres
                    is CompilationItem -> asset.genres
                    else -> emptyList()
                }.firstOrNull()?.let { it.name + " • " } ?: ""
                "$genre${timeFormatter.format(Date.from(program.startTime), SHORT_TIME)} - ${
                    timeFormatter.format(Date.from(program.endTime), SHORT_TIME)
                }".text()
            }
        }
        // The program title, when present, fills titleText, and the channel title fills
        // channelText. A teaser without a program therefore shows the channel title in both places.
        val title = teaser.program?.title ?: teaser.channel.title
        // The channel's light colour feeds both the content tint and vibrantColor, and its dark
        // colour feeds darkVibrantColor. The teaser's own colours aren't read here.
        val channelColors = teaser.channel.colors
        return HeroCardUiModel(
            id = teaser.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = teaser.images.heroLandscape,
                profile = when (cardState) {
                    // The background comes from the teaser's own image, even though the colours
                    // and logo come from its channel.
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = null,
            contentInfo = HeroCardUiModel.ContentInfo.ChannelLogo(
                cardState = cardState,
                title = title.text(),
                channelLogo = AvatarImage.urlWithProfile(
                    url = teaser.channel.logoUrl,
                    profile = ImageSpec.ArtLogo210x86
                ),
                channelTitle = teaser.channel.title.text(),
                contentMetadata = subtitle,
                tint = ColorCodec.parse(channelColors.light.value),
            ),
            contentMetadata = subtitle,
            vibrantColor = ColorCodec.parse(channelColors.light.value),
            darkVibrantColor = ColorCodec.parse(channelColors.dark.value),
            showPlus = teaser.channel.isLocked() && !userSessionManager.hasFreeTrial(),
            showWithAds = false,
            showPreview = false,
            showLive = true,
            cardState = cardState,
            onItemClick = { onClick(BrowseAction.ChannelClick(teaser.channel.id, teaser.channel.path)) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(BrowseAction.ChannelClick(teaser.channel.id, teaser.channel.path)) },
            onInfoButtonClick = null,
        )
    }

    /**
     * Like teaserCard, the card is marked live, and both tap and Play send ChannelClick through
     * onClick. Here the subtitle always exists and holds only the start and end times with no
     * genre, and the title area depends on whether the teaser has its own art logo.
     */
    private fun liveTeaserCard(
        teaser: LiveTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        // Start and end are Instants, turned into Date with Date.from before formatting. Example:
        // if timeFormatter renders them with the HH:mm pattern, 18:00 to 19:30 gives "18:00 -
        // 19:30".
        val subtitle =
            "${timeFormatter.format(Date.from(teaser.startTime), SHORT_TIME)} - ${
                timeFormatter.format(Date.from(teaser.endTime), SHORT_TIME)
            }".text()
        return HeroCardUiModel(
            id = teaser.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = teaser.images.heroLandscape,
                profile = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            // The small channel logo is only shown when the title is an art logo
            channelLogo = if (teaser.images.artLogo != null) {
                AvatarImage.urlWithProfile(
                    url = teaser.channel.logoUrl,
                    profile = ImageSpec.ArtLogo183x75
                )
            } else {
                null
            },
            contentInfo = when (val artUrl = teaser.images.artLogo) {
                // With no art logo, the channel logo sits inside the title area at the larger
                // ArtLogo210x86 profile, with the channel title, subtitle and tint. With an art
                // logo, it moves to the top slot at ArtLogo183x75, so it appears exactly once
                // either way.
                null -> HeroCardUiModel.ContentInfo.ChannelLogo(
                    cardState = cardState,
                    title = teaser.title.text(),
                    channelLogo = AvatarImage.urlWithProfile(
                        url = teaser.channel.logoUrl,
                        profile = ImageSpec.ArtLogo210x86
                    ),
                    channelTitle = teaser.channel.title.text(),
                    contentMetadata = subtitle,
                    tint = ColorCodec.parse(teaser.channel.colors.light.value),
                )

                else -> HeroCardUiModel.ContentInfo.ArtLogo(
                    cardState = cardState,
                    artLogo = AvatarImage.urlWithProfile(
                        url = artUrl,
                        profile = ImageSpec.ArtLogo300x123
                    ),
                    fallbackTitle = teaser.title.text(),
                )
            },
            contentMetadata = subtitle,
            vibrantColor = ColorCodec.parse(teaser.channel.colors.light.value),
            darkVibrantColor = ColorCodec.parse(teaser.channel.colors.dark.value),
            showPlus = teaser.channel.isLocked() && !userSessionManager.hasFreeTrial(),
            showWithAds = false,
            showPreview = false,
            showLive = true,
            cardState = cardState,
            onItemClick = { onClick(BrowseAction.ChannelClick(teaser.channel.id, teaser.channel.path)) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(BrowseAction.ChannelClick(teaser.channel.id, teaser.channel.path)) },
            onInfoButtonClick = null,
        )
    }

    /**
     * Page teasers carry no channel or program. The title area is a ChannelLogo block holding only
     * the teaser title, with a null logo and channel title and a tint from the teaser's own light
     * colour. A tap sends TeaserClick with the teaser path through onClick, and primaryAction is
     * null, so no Play callback exists. Unlike the channel teasers, the plus badge follows the
     * teaser's markings and the free-trial check.
     */
    private fun emptyTeaserCard(
        teaser: PageTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        // Unlike teaserCard, which passes null when it has no program, this builds a subtitle
        // object, and the same object fills both the title area and the card.
        val subtitle = "".text()
        return HeroCardUiModel(
            id = teaser.id,
            backgroundImage = AvatarImage.urlWithProfile(
                url = teaser.images.heroLandscape,
                profile = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogo = null,
            contentInfo = HeroCardUiModel.ContentInfo.ChannelLogo(
                cardState = cardState,
                title = teaser.title.text(),
                channelLogo = null,
                channelTitle = null,
                contentMetadata = subtitle,
                tint = ColorCodec.parse(teaser.colors.light.value)),
            contentMetadata = subtitle,
            vibrantColor = ColorCodec.parse(teaser.colors.light.value),
            darkVibrantColor = ColorCodec.parse(teaser.colors.dark.value),
            showPlus = teaser.markings.isPlusLocked(),
            showWithAds = false,
            showPreview = false,
            showLive = false,
            cardState = cardState,
            onItemClick = { onClick(TeaserClick(teaser.path)) },
            primaryAction = null,
            onInfoButtonClick = null,
        )
    }

    /**
     * True only when the markings contain PLUS and the session reports no free trial. Example:
     * {PLUS, WITH_ADS} gives true without a trial and false with one; {WITH_ADS} alone gives false
     * and never queries the session, because && stops early. The result is stored as a Boolean, so
     * a model keeps the badge it got when it was built.
     */
    private fun Set<VideoTier>.isPlusLocked() =
        contains(VideoTier.PLUS) && !userSessionManager.hasFreeTrial()

    /** The catalog's channels carry no lock of their own: a channel teaser is never badged as locked. */
    private fun Channel2.isLocked() = false

    private companion object {
        /**
         * One instance shared by every CardMapper, holding a 24-hour hours-and-minutes pattern
         * (e.g. 21:05) with the German locale. It is handed to timeFormatter and not used to
         * format anything directly here.
         */
        val SHORT_TIME = SimpleDateFormat("HH:mm", Locale.GERMANY)
    }
}

package hero2

import app.browse2.Asset
import app.catalog2.AssetRestriction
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
import app.catalog2.getArtLogo
import app.catalog2.getHeroLandscape
import app.page.BlockSpec
import app.session2.UserManager
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import editorial.block.BrowseAction
import editorial.block.BrowseAction.TeaserClick
import editorial.block.EditorialBlockAction
import editorial.block.EditorialBlockAction.AssetAction
import editorial.block.EditorialBlockAction.ChannelClick
import editorial.block.EditorialBlockItem
import graphics.encode
import hero2.HeroCardUiModel.PrimaryAction
import kotlinx.coroutines.flow.Flow
import timeformat.TimeFormat
import timeformat.TimeFormatter
import text.UiText.Companion.text

/**
 * Builds hero-card models from browse assets. The time formatter is used only for teaser
 * subtitles, and the session manager only for plus badges.
 */
internal class CardMapper(
    private val timeFormatter: TimeFormatter,
    private val userSessionManager: UserManager,
) {

    /**
     * Maps one asset at position index to a hero card. The key is the content id, so the same item
     * listed twice yields two cards with equal keys.
     */
    fun createCard(
        asset: Asset,
        previewView: Flow<HeroPreviewPlayerView?>,
        index: Int,
        blockSpec: BlockSpec,
        onClick: (EditorialBlockItem) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        // Only the card at position 0 starts expanded. Every other index, including a negative
        // one, maps to collapsed. The state is fixed when the card is built, so a card changes its
        // size or image only when it is mapped again.
        val cardState = when (index) {
            0 -> HeroCardUiModel.CardState.EXPANDED
            else -> HeroCardUiModel.CardState.COLLAPSED
        }
        // The when is the return value, so every Asset type needs a branch. A new type does not
        // compile until one is added here. Teaser types ignore blockSpec, and teasers carry no
        // restriction.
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
     * For a series, a tap sends BrowseAction.SeriesClick with only the id. Play sends
     * AssetAction.ParentAsset carrying the restriction, the block spec and watchNext, so the two
     * actions reach the caller with different payloads. series.brand is read without a null check,
     * unlike the other content types.
     */
    private fun seriesCard(
        series: Series,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.Details,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        blockSpec: BlockSpec,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        key = series.id,
        url = AvatarImage.urlWithProfile(
            url = series.images.getHeroLandscape(),
            spec = when (cardState) {
                // The image spec follows the card state, so expanded and collapsed cards request
                // different specs of the same hero landscape.
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogoUrl = AvatarImage.urlWithProfile(
            url = series.brand.logoUrl,
            spec = ImageSpec.ArtLogo183x75
        ),
        title = HeroCardUiModel.ContentInfo2.ArtLogo(
            cardState = cardState,
            titleUrl = AvatarImage.urlWithProfile(
                url = series.images.getArtLogo(),
                spec = ImageSpec.ArtLogo300x123
            ),
            titleText = series.title.text(),
        ),
        subtitle = "Ab ${series.ageRating.label()}".text(),
        lightColor = series.colors.light.encode(),
        darkColor = series.colors.dark.encode(),
        plusBadge = series.markings.isPlusLocked(),
        adsBadge = series.markings.contains(VideoTier.WITH_ADS),
        previewBadge = series.markings.contains(VideoTier.PREVIEW),
        isLive = false,
        cardState = cardState,
        onClick = { onClick(BrowseAction.SeriesClick(series.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            onPrimaryActionClick(
                AssetAction.ParentAsset(
                    restriction = restriction,
                    parentId = series.id,
                    blockSpec = blockSpec,
                    watchNext = watchNext
                )
            )
        },
        secondaryAction = null,
        badge = null,
    )

    /**
     * A sports match builds one AssetAction.Asset and sends it for both tap and Play, through
     * onClick and onPrimaryActionClick respectively, so both callbacks receive the same instance.
     * The match is not marked live here.
     */
    private fun sportsMatchCard(
        sportsMatch: SportsMatch,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, sportsMatch)
        return HeroCardUiModel(
            key = sportsMatch.id,
            url = AvatarImage.urlWithProfile(
                url = sportsMatch.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = AvatarImage.urlWithProfile(
                url = sportsMatch.brand?.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            title = when (val art = sportsMatch.images.getArtLogo()) {
                // Without an art logo, the title falls back to text with the parent's title as the
                // second line. With one, the art logo is used and the parent title is not shown.
                null -> HeroCardUiModel.ContentInfo2.Titles(
                    titleText = sportsMatch.title.text(),
                    channelText = sportsMatch.parent.title.text(),
                    cardState = cardState,
                )

                else -> HeroCardUiModel.ContentInfo2.ArtLogo(
                    cardState = cardState,
                    titleUrl = AvatarImage.urlWithProfile(
                        url = art,
                        spec = ImageSpec.ArtLogo300x123
                    ),
                    titleText = sportsMatch.title.text(),
                )
            },
            subtitle = null,
            lightColor = sportsMatch.colors.light.encode(),
            darkColor = sportsMatch.colors.dark.encode(),
            plusBadge = sportsMatch.markings.isPlusLocked(),
            adsBadge = sportsMatch.markings.contains(VideoTier.WITH_ADS),
            previewBadge = sportsMatch.markings.contains(VideoTier.PREVIEW),
            isLive = false,
            cardState = cardState,
            onClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) {
                onPrimaryActionClick(asset)
            },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * Playlists show no brand logo and no second title line, and all three badges are always
     * false. Tap and Play go through the same onClick with the same AssetAction.Playlist, because
     * this card receives no separate primary-action callback. watchNext and blockSpec travel
     * inside that action.
     */
    private fun playlistCard(
        playlist: Playlist,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.Details,
        restriction: AssetRestriction,
        cardState: HeroCardUiModel.CardState,
        blockSpec: BlockSpec,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val playlistAction =
            AssetAction.Playlist(restriction, playlist.id, blockSpec, watchNext = watchNext)
        // Playlist subtitle example: if ageRating.label() gives L and numberOfVideos is 1, the
        // subtitle is "Ab L  •  1 Video". With 3 it ends in "3 Videos". With 0 or a negative count
        // the count part is dropped, leaving just "Ab L".
        return HeroCardUiModel(
            key = playlist.id,
            url = AvatarImage.urlWithProfile(
                url = playlist.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = null,
            title = HeroCardUiModel.ContentInfo2.Titles(
                titleText = playlist.title.text(),
                channelText = null,
                cardState = cardState,
            ),
            subtitle = "Ab ${playlist.ageRating.label()}${
                when {
                    playlist.numberOfVideos == 1 -> "  •  ${(playlist.numberOfVideos)} Video"
                    playlist.numberOfVideos > 1 -> "  •  ${(playlist.numberOfVideos)} Videos"
                    else -> ""
                }
            }".text(),
            lightColor = playlist.colors.light.encode(),
            darkColor = playlist.colors.dark.encode(),
            plusBadge = false,
            adsBadge = false,
            previewBadge = false,
            isLive = false,
            cardState = cardState,
            onClick = { onClick(playlistAction) },
            primaryAction = PrimaryAction.Play(cardState) {
                // This goes through onClick, not a primary-action callback, so the Play button and
                // a tap are indistinguishable to the caller.
                onClick(playlistAction)
            },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * Clips, episodes, extras and compilation items send one shared AssetAction.Asset for both tap
     * and Play, through onClick alone. Their subtitle reads "Ab L  •  M Min", where L is the age
     * label and M is links.minutes().
     */
    private fun clipCard(
        clip: Clip,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit,
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, clip)
        return HeroCardUiModel(
            key = clip.id,
            url = AvatarImage.urlWithProfile(
                url = clip.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = AvatarImage.urlWithProfile(
                url = clip.brand?.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            title = HeroCardUiModel.ContentInfo2.Titles(
                titleText = clip.title.text(),
                channelText = null,
                cardState = cardState,
            ),
            subtitle = "Ab ${clip.ageRating.label()}  •  ${clip.links.minutes()} Min".text(),
            lightColor = clip.colors.light.encode(),
            darkColor = clip.colors.dark.encode(),
            plusBadge = clip.markings.isPlusLocked(),
            adsBadge = clip.markings.contains(VideoTier.WITH_ADS),
            previewBadge = clip.markings.contains(VideoTier.PREVIEW),
            isLive = false,
            cardState = cardState,
            onClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * This works like the series card, with CompilationClick for a tap and ParentAsset carrying
     * watchNext for Play. The brand here may be null, in which case no logo URL is passed on.
     */
    private fun compilationCard(
        compilation: Compilation,
        previewView: Flow<HeroPreviewPlayerView?>,
        watchNext: Content.Details,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        blockSpec: BlockSpec,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        key = compilation.id,
        url = AvatarImage.urlWithProfile(
            url = compilation.images.getHeroLandscape(),
            spec = when (cardState) {
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogoUrl = AvatarImage.urlWithProfile(
            url = compilation.brand?.logoUrl,
            spec = ImageSpec.ArtLogo183x75
        ),
        title = HeroCardUiModel.ContentInfo2.ArtLogo(
            cardState = cardState,
            titleUrl = AvatarImage.urlWithProfile(
                url = compilation.images.getArtLogo(),
                spec = ImageSpec.ArtLogo300x123
            ),
            titleText = compilation.title.text(),
        ),
        subtitle = "Ab ${compilation.ageRating.label()}".text(),
        lightColor = compilation.colors.light.encode(),
        darkColor = compilation.colors.dark.encode(),
        plusBadge = compilation.markings.isPlusLocked(),
        adsBadge = compilation.markings.contains(VideoTier.WITH_ADS),
        previewBadge = compilation.markings.contains(VideoTier.PREVIEW),
        isLive = false,
        cardState = cardState,
        onClick = { onClick(BrowseAction.CompilationClick(compilation.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            onPrimaryActionClick(
                AssetAction.ParentAsset(
                    restriction = restriction,
                    parentId = compilation.id,
                    blockSpec = blockSpec,
                    watchNext = watchNext,
                )
            )
        },
        secondaryAction = null,
        badge = null,
    )

    /**
     * A compilation item shows its parent's title as the second title line.
     */
    private fun compilationItemCard(
        compilationItem: CompilationItem,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (EditorialBlockAction) -> Unit
    ): HeroCardUiModel {
        val asset = AssetAction.Asset(restriction, compilationItem)
        return HeroCardUiModel(
            key = compilationItem.id,
            url = AvatarImage.urlWithProfile(
                url = compilationItem.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = AvatarImage.urlWithProfile(
                url = compilationItem.brand?.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            title = HeroCardUiModel.ContentInfo2.Titles(
                titleText = compilationItem.title.text(),
                channelText = compilationItem.parent.title.text(),
                cardState = cardState,
            ),
            subtitle = "Ab ${compilationItem.ageRating.label()}  •  ${compilationItem.links.minutes()} Min".text(),
            lightColor = compilationItem.colors.light.encode(),
            darkColor = compilationItem.colors.dark.encode(),
            plusBadge = compilationItem.markings.isPlusLocked(),
            adsBadge = compilationItem.markings.contains(VideoTier.WITH_ADS),
            previewBadge = compilationItem.markings.contains(VideoTier.PREVIEW),
            isLive = false,
            cardState = cardState,
            onClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * An episode shows its parent's title as the second title line.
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
            key = episode.id,
            url = AvatarImage.urlWithProfile(
                url = episode.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = AvatarImage.urlWithProfile(
                url = episode.brand?.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            title = HeroCardUiModel.ContentInfo2.Titles(
                titleText = episode.title.text(),
                channelText = episode.parent.title.text(),
                cardState = cardState,
            ),
            subtitle = "Ab ${episode.ageRating.label()}  •  ${episode.links.minutes()} Min".text(),
            lightColor = episode.colors.light.encode(),
            darkColor = episode.colors.dark.encode(),
            plusBadge = episode.markings.isPlusLocked(),
            adsBadge = episode.markings.contains(VideoTier.WITH_ADS),
            previewBadge = episode.markings.contains(VideoTier.PREVIEW),
            isLive = false,
            cardState = cardState,
            onClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * An extra shows no second title line, only its own title.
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
            key = extraContent.id,
            url = AvatarImage.urlWithProfile(
                url = extraContent.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = AvatarImage.urlWithProfile(
                url = extraContent.brand?.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            title = HeroCardUiModel.ContentInfo2.Titles(
                titleText = extraContent.title.text(),
                channelText = null,
                cardState = cardState,
            ),
            subtitle = "Ab ${extraContent.ageRating.label()}  •  ${extraContent.links.minutes()} Min".text(),
            lightColor = extraContent.colors.light.encode(),
            darkColor = extraContent.colors.dark.encode(),
            plusBadge = extraContent.markings.isPlusLocked(),
            adsBadge = extraContent.markings.contains(VideoTier.WITH_ADS),
            previewBadge = extraContent.markings.contains(VideoTier.PREVIEW),
            isLive = false,
            cardState = cardState,
            onClick = { onClick(asset) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(asset) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * A tap on a movie sends MovieClick with the id. Play sends AssetAction.Asset with the movie
     * itself, unlike series and compilations, which play through ParentAsset with watchNext.
     */
    private fun movieCard(
        movie: Movie,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        restriction: AssetRestriction,
        onClick: (BrowseAction) -> Unit,
        onPrimaryActionClick: (EditorialBlockAction) -> Unit,
    ) = HeroCardUiModel(
        key = movie.id,
        url = AvatarImage.urlWithProfile(
            url = movie.images.getHeroLandscape(),
            spec = when (cardState) {
                HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
            }
        ),
        previewView = previewView,
        channelLogoUrl = AvatarImage.urlWithProfile(
            url = movie.brand?.logoUrl,
            spec = ImageSpec.ArtLogo183x75
        ),
        title = HeroCardUiModel.ContentInfo2.ArtLogo(
            cardState = cardState,
            titleUrl = AvatarImage.urlWithProfile(
                url = movie.images.getArtLogo(),
                spec = ImageSpec.ArtLogo300x123
            ),
            titleText = movie.title.text(),
        ),
        subtitle = "Ab ${movie.ageRating.label()}".text(),
        lightColor = movie.colors.light.encode(),
        darkColor = movie.colors.dark.encode(),
        plusBadge = movie.markings.isPlusLocked(),
        adsBadge = movie.markings.contains(VideoTier.WITH_ADS),
        previewBadge = movie.markings.contains(VideoTier.PREVIEW),
        isLive = false,
        cardState = cardState,
        onClick = { onClick(BrowseAction.MovieClick(movie.id)) },
        primaryAction = PrimaryAction.Play(cardState) {
            onPrimaryActionClick(AssetAction.Asset(restriction, movie))
        },
        secondaryAction = null,
        badge = null,
    )

    /**
     * On-demand teasers are still marked isLive, and both tap and Play open the channel rather
     * than the program. With no program, the subtitle and dateText are null and the title falls
     * back to the channel title. The genre separator here has single spaces, unlike the
     * double-spaced one in the other subtitles.
     */
    private fun teaserCard(
        teaser: OnDemandTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        val subtitle = when (val program = teaser.program) {
            null -> null
            else -> {
                // Only Movie, Episode and CompilationItem contribute a genre, and only the first
                // one in the list. Take a Movie with first genre "Drama" and a formatter that
                // yields S and E: the subtitle is "Drama • S - E". Any other asset type, or an
                // empty genre list, gives just "S - E".
                val genre = when (val asset = program.asset) {
                    is Movie -> asset.genres
                    is Episode -> asset.genres
                    is CompilationItem -> asset.genres
                    else -> emptyList()
                }.firstOrNull()?.let { it.name + " • " } ?: ""
                "$genre${timeFormatter.format(program.startTime, TimeFormat.Default)} - ${
                    timeFormatter.format(
                        program.endTime,
                        TimeFormat.Default
                    )
                }".text()
            }
        }
        // The same title fills both titleText and channelText. A teaser without a program
        // therefore shows the channel title in both places.
        val title = teaser.program?.title ?: teaser.channel.title
        val channelColors = teaser.channel.colors
        // Channel teasers are badged when the channel is locked and the user has no free trial.
        // This is checked once, when the card is built.
        return HeroCardUiModel(
            key = teaser.id,
            url = AvatarImage.urlWithProfile(
                url = teaser.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = null,
            title = HeroCardUiModel.ContentInfo2.ChannelLogo(
                cardState = cardState,
                titleText = title.text(),
                channelLogoUrl = AvatarImage.urlWithProfile(
                    url = teaser.channel.logoUrl,
                    spec = ImageSpec.ArtLogo210x86
                ),
                channelText = title.text(),
                dateText = subtitle,
                lightColor = channelColors.light.encode(),
                darkColor = null,
            ),
            subtitle = subtitle,
            lightColor = channelColors.light.encode(),
            darkColor = channelColors.dark.encode(),
            plusBadge = teaser.channel.isLocked() && !userSessionManager.hasFreeTrial(),
            adsBadge = false,
            previewBadge = false,
            isLive = true,
            cardState = cardState,
            onClick = { onClick(ChannelClick(teaser.channel.id)) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(ChannelClick(teaser.channel.id)) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * The live teaser subtitle is the formatted start-to-end range, for example "S - E" when the
     * formatter yields S and E. It serves both as the subtitle and as the dateText of the
     * channel-logo title. Tap and Play both open the channel.
     */
    private fun liveTeaserCard(
        teaser: LiveTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        val subtitle =
            "${timeFormatter.format(teaser.startTime, TimeFormat.Default)} - ${
                timeFormatter.format(teaser.endTime, TimeFormat.Default)
            }".text()
        return HeroCardUiModel(
            key = teaser.id,
            url = AvatarImage.urlWithProfile(
                url = teaser.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            // The small channel logo is only shown when the title is an art logo
            channelLogoUrl = if (teaser.images.getArtLogo() != null) {
                // This check and the title below each call getArtLogo() separately. They must
                // agree so the channel logo is shown in exactly one place.
                AvatarImage.urlWithProfile(
                    url = teaser.channel.logoUrl,
                    spec = ImageSpec.ArtLogo183x75
                )
            } else {
                null
            },
            title = when (val artUrl = teaser.images.getArtLogo()) {
                // Without an art logo, the channel logo moves into the title block at the larger
                // 210x86 spec. This is why channelLogoUrl above is null in that case, and it keeps
                // the channel logo from appearing twice.
                null -> HeroCardUiModel.ContentInfo2.ChannelLogo(
                    cardState = cardState,
                    titleText = teaser.title.text(),
                    channelLogoUrl = AvatarImage.urlWithProfile(
                        url = teaser.channel.logoUrl,
                        spec = ImageSpec.ArtLogo210x86
                    ),
                    channelText = teaser.channel.title.text(),
                    dateText = subtitle,
                    lightColor = teaser.channel.colors.light.encode(),
                    darkColor = null,
                )

                else -> HeroCardUiModel.ContentInfo2.ArtLogo(
                    cardState = cardState,
                    titleUrl = AvatarImage.urlWithProfile(
                        url = artUrl,
                        spec = ImageSpec.ArtLogo300x123
                    ),
                    titleText = teaser.title.text(),
                )
            },
            subtitle = subtitle,
            lightColor = teaser.channel.colors.light.encode(),
            darkColor = teaser.channel.colors.dark.encode(),
            plusBadge = teaser.channel.isLocked() && !userSessionManager.hasFreeTrial(),
            adsBadge = false,
            previewBadge = false,
            isLive = true,
            cardState = cardState,
            onClick = { onClick(ChannelClick(teaser.channel.id)) },
            primaryAction = PrimaryAction.Play(cardState) { onClick(ChannelClick(teaser.channel.id)) },
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * Page teasers have no Play button: primaryAction is null, and only a tap is possible, which
     * navigates by teaser.path. No channel logo or channel text is shown, and the plus badge is
     * the only badge that can be set.
     */
    private fun emptyTeaserCard(
        teaser: PageTeaser,
        previewView: Flow<HeroPreviewPlayerView?>,
        cardState: HeroCardUiModel.CardState,
        onClick: (EditorialBlockItem) -> Unit
    ): HeroCardUiModel {
        // The same value is passed as dateText and as subtitle.
        val subtitle = "".text()
        return HeroCardUiModel(
            key = teaser.id,
            url = AvatarImage.urlWithProfile(
                url = teaser.images.getHeroLandscape(),
                spec = when (cardState) {
                    HeroCardUiModel.CardState.EXPANDED -> ImageSpec.HeroExpanded
                    HeroCardUiModel.CardState.COLLAPSED -> ImageSpec.HeroCollapsed
                }
            ),
            previewView = previewView,
            channelLogoUrl = null,
            title = HeroCardUiModel.ContentInfo2.ChannelLogo(
                cardState = cardState,
                titleText = teaser.title.text(),
                channelLogoUrl = null,
                channelText = null,
                dateText = subtitle,
                lightColor = teaser.colors.light.encode(),
                darkColor = null
            ),
            subtitle = subtitle,
            lightColor = teaser.colors.light.encode(),
            darkColor = teaser.colors.dark.encode(),
            plusBadge = teaser.markings.isPlusLocked(),
            adsBadge = false,
            previewBadge = false,
            isLive = false,
            cardState = cardState,
            onClick = { onClick(TeaserClick(teaser.path)) },
            primaryAction = null,
            secondaryAction = null,
            badge = null,
        )
    }

    /**
     * PLUS content is badged only while the user has no free trial. hasFreeTrial is read when the
     * card is built, so a change in trial status shows only after the cards are mapped again.
     * Playlists never use this check. Channel teasers apply the same rule to channel.isLocked()
     * instead.
     */
    private fun Set<VideoTier>.isPlusLocked() =
        contains(VideoTier.PLUS) && !userSessionManager.hasFreeTrial()
}

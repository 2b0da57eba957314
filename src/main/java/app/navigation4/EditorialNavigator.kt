/*
 * Turns each editorial navigation event into a screen change. Most events become navigation
 * directions that go to navigatorDelegate. Live TV opens through liveTvScreenOpener, messages show
 * through the toast manager, and video events go through openPlayback to playbackNavigator. The
 * GRID_PAGE feature flag is read on each genre or grid event to choose between the grid screen and
 * the legacy grid screen. The class holds no state beyond its injected collaborators, so events
 * can arrive in any order.
 */
package app.navigation4

import app.error2.ScreenName
import app.legacy.navigation.OpenerArgs
import app.navigation.MediaPlayerKeyMapper
import app.navigation3.EventListener
import app.navigation3.NavigationEvent
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import featureflag.FeatureFlag
import featuretoggle.FeatureFlags
import directions.NavigationDirections as GridPageDirections
import livetv.LiveTvScreenOpener
import navigation3.Navigator
import toast.ToastManager

/**
 * Receives events through the EventListener interface and depends only on the collaborators passed
 * in here.
 */
class EditorialNavigator(
    private val navigatorDelegate: Navigator,
    private val liveTvScreenOpener: LiveTvScreenOpener,
    private val joynToastController: ToastManager,
    private val mediaPlayerKeyMapper: MediaPlayerKeyMapper,
    private val featureFlags: FeatureFlags,
    private val playbackNavigator: PlaybackController,
) : EventListener {

    /**
     * The single when over every event type is what makes this method long. Splitting it would
     * move each case's argument building elsewhere.
     */
    @Suppress("LongMethod")
    override fun onEvent(event: NavigationEvent) {
        // Each branch copies event fields into screen arguments. Topic and path pages use the
        // event path as both path and errorClusterValue under the "Topic Overview" screen name.
        // Collection details use "Catalogue" with the detail error cluster and
        // ignorePartiallyVisibleItems set to false. Bookmark grids pass an empty items array. The
        // regwall opens authentication in the on-demand regwall state with the editorial entry
        // point.
        when (event) {
            is NavigationEvent.NavigateBack -> navigatorDelegate.canNavigate()
            is NavigationEvent.OpenSolreTraDetails -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionEditorialPageFragment(
                    pageArgs = EditorialPageArgs(
                        path = event.path,
                        screenName = "Topic Overview",
                        errorClusterValue = event.path,
                        title = event.title
                    )
                )
            )
            is NavigationEvent.OpenBookmarksGridPage -> navigatorDelegate.navigate(
                directions = MediaNavigationDirections.actionBookmarkGridFragment(
                    title = event.headline,
                    laneType = event.blockType,
                    items = emptyArray(),
                    blockId = event.blockId
                )
            )

            is NavigationEvent.OpenCollectionDetails -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionEditorialPageFragment(
                    pageArgs = EditorialPageArgs(
                        path = event.path,
                        screenName = "Catalogue",
                        errorClusterValue = ScreenName.detail.value,
                        ignorePartiallyVisibleItems = false
                    )
                )
            )
            is NavigationEvent.OpenGenreGridFragment -> {
                // Both flag branches below read from this genre item.
                val genreItem = event.genreItem
                // With GRID_PAGE on, the grid screen gets the genre title and id. With it off, the
                // legacy screen gets the genre path and title instead. For example, a genre with
                // id "g1" and path "/g" opens grid(blockId "g1") or legacy(path "/g").
                val direction = if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {
                    MediaNavigationDirections.actionGridFragment(
                        title = genreItem.title,
                        blockId = genreItem.id
                    )
                } else {
                    MediaNavigationDirections.actionLegacyGenreGridFragment(
                        path = genreItem.path,
                        title = genreItem.title
                    )
                }
                // Navigation happens once, with whichever direction the flag selected.
                navigatorDelegate.navigate(direction)
            }
            is NavigationEvent.OpenChannelDetails -> navigatorDelegate.navigate(
                directions = MediaNavigationDirections.actionPelvetecDetailsFragment(
                    cover = ChannelCover(
                        id = event.id,
                        path = event.path,
                        contentType = ContentType.CHANNEL
                    )
                )
            )
            is NavigationEvent.OpenCompilationDetails -> navigatorDelegate.navigate(
                directions = MediaNavigationDirections.actionCompilationDetailFragment(
                    cover = CompilationCover(id = event.id)
                )
            )
            is NavigationEvent.OpenGridPage -> {
                // The flag is checked again here, on every event, so a flag change affects the
                // next grid event. The event's blockType is passed as blockType to the new grid
                // but as laneType to the legacy one.
                val direction = if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {
                    // Only the new grid receives isPersonalized.
                    GridPageDirections.grid(
                        title = event.headline,
                        blockId = event.blockId,
                        blockType = event.blockType,
                        isPersonalized = event.isPersonalized
                    )
                } else {
                    // The legacy grid starts with an empty items array and does not get the
                    // personalization flag.
                    GridPageDirections.legacyGrid(
                        title = event.headline,
                        blockId = event.blockId,
                        laneType = event.blockType,
                        items = emptyArray()
                    )
                }
                // One navigate call covers both flag outcomes.
                navigatorDelegate.navigate(direction)
            }
            is NavigationEvent.OpenInteractivity -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionDalraDexContainer(event.productId)
            )
            is NavigationEvent.OpenPathPage -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionEditorialPageFragment(
                    pageArgs = EditorialPageArgs(
                        path = event.path,
                        screenName = "Topic Overview",
                        errorClusterValue = event.path,
                    )
                )
            )
            is NavigationEvent.OpenRegWall -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionAuthenticationFragment(
                    authFragmentArgs = AuthenticationArgs(
                        state = AuthenticationFragmentState.REGWALL_ON_DEMAND,
                        entryPoint = AuthEntryPoint.EDITORIAL
                    )
                )
            )
            is NavigationEvent.OpenMovieDetails -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionMovieDetailFragment(cover = MovieCover(id = event.id))
            )
            is NavigationEvent.OpenSeriesDetails -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionFormatSeriesDetailFragment(cover = SeriesCover(id = event.id))
            )
            is NavigationEvent.OpenAlsalor -> navigatorDelegate.navigate(
                MediaNavigationDirections.actionAlsalorFragment(
                    entryPoint = AlsalorEntryPoint.HOME
                )
            )
            is NavigationEvent.OpenLivePlayer -> {
                // Live TV uses its own opener instead of navigatorDelegate, without showing its
                // programme guide at once.
                liveTvScreenOpener.open(
                    OpenerArgs.LiveTvScreenOpenerArgs(
                        channelId = event.channelId,
                        epgAutoDisplayNeeded = false
                    )
                )
            }
            is NavigationEvent.ShowMessage -> joynToastController.show(
                icon = event.icon,
                message = event.message
            )
            is NavigationEvent.VodEvent -> openPlayback(event)
        }
    }

    /**
     * Both cases do the same three things: build a media player key with the mapper, build a
     * player direction, and wrap both in a PlaybackNavRequest whose mediaPlayerDirection is null.
     * They differ only in the playlist id given to the mapper and in the asset id and content type
     * given to the player.
     */
    private fun openPlayback(event: NavigationEvent.VodEvent) {
        when (event) {
            is NavigationEvent.VodEvent.Asset -> {
                // This single asset supplies both the key and the player data.
                val asset = event.vodAsset
                // Passing null as the playlist id means the key is built for the asset alone.
                val mediaPlayerKey = mediaPlayerKeyMapper.map(asset, null)
                // The content type comes from the asset itself, so movies, episodes and other
                // asset kinds each get their own type.
                val direction = MediaNavigationDirections.actionJoynPlayer(
                    joynPlayerData = JoynPlayerData(
                        assetId = asset.id,
                        contentType = JoynPlayerContentType.fromAsset(asset)
                    ),
                    mediaPlayerKey = mediaPlayerKey
                )
                // playbackNavigator receives the key together with the prepared direction; it
                // performs the opening, not navigatorDelegate.
                playbackNavigator.openPlaybackRequest(
                    PlaybackNavRequest(
                        mediaPlayerKey = mediaPlayerKey,
                        joynPlayerDirection = direction,
                        mediaPlayerDirection = null
                    )
                )
            }
            is NavigationEvent.VodEvent.Playlist -> {
                // The asset still feeds the key, but the player is opened for the playlist.
                val asset = event.vodAsset
                // The playlist id is included so the key carries the playlist context next to the
                // asset.
                val mediaPlayerKey = mediaPlayerKeyMapper.map(
                    asset = asset,
                    playlistId = event.playlistId
                )
                // The player gets the playlist id as its assetId with the Playlist content type,
                // not the id of the asset.
                val direction = MediaNavigationDirections.actionJoynPlayer(
                    joynPlayerData = JoynPlayerData(
                        assetId = event.playlistId,
                        contentType = JoynPlayerContentType.Playlist
                    ),
                    mediaPlayerKey = mediaPlayerKey
                )

                // The request has the same shape as in the single-asset case.
                playbackNavigator.openPlaybackRequest(
                    PlaybackNavRequest(
                        mediaPlayerKey = mediaPlayerKey,
                        joynPlayerDirection = direction,
                        mediaPlayerDirection = null
                    )
                )
            }
        }
    }
}

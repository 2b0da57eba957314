/*
 * Turns account and navigation events into screen changes. Most events build a destination with
 * NavigationActions and pass it to the navigator; live TV and path pages go through their own
 * screen openers, messages go to the toast manager, and VOD events go through openPlayer.
 * openPlayer maps the asset with MediaPlayerKeyMapper and hands the action together with the key
 * to the playback controller instead of the navigator. Grid, genre-grid and topic-detail events
 * choose between two destinations by a feature flag that is read each time such an event arrives.
 */
package app.navigation

import app.error2.ScreenName
import app.legacy.navigation.OpenerArgs
import app.navigation3.NavigationEvent
import navigation3.AnimatedNavOptions
import navigation3.Navigator
import app.navigation5.AccountEvent
import app.navigation5.EventHandler
import app.navigation5.NavigationActions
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
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import featureconfig.FeatureFlags
import featureflag.FeatureFlag
import screenopener.LiveTvScreenOpener
import screenopener.SubHomeScreenOpener
import toast.ToastManager

/** Handles navigation events by means of a Navigator */
class NavigationEventHandler(
    private val navigatorDelegate: Navigator,
    private val liveTvScreenOpener: LiveTvScreenOpener,
    private val subHomeScreenOpener: SubHomeScreenOpener,
    private val toastController: ToastManager,
    private val mediaPlayerKeyMapper: MediaPlayerKeyMapper,
    private val featureFlags: FeatureFlags,
    private val playbackNavigator: PlaybackController
) : EventHandler {

    override fun handle(event: AccountEvent) {
        when (event) {
            // Only the account screen is opened with the animated forward options; the
            // feature-flag screen uses the navigator's default options.
            AccountEvent.OpenAccount -> navigatorDelegate.navigate(NavigationActions.account(), options = AnimatedNavOptions.forwardOptions)
            AccountEvent.OpenFeatureFlags -> navigatorDelegate.navigate(NavigationActions.featureFlags())
        }
    }

    override fun onNavigationEvent(event: NavigationEvent) {
        when (event) {
            is NavigationEvent.OpenMovieDetails -> {
                navigatorDelegate.navigate(
                    NavigationActions.movieDetail(
                        cover = MovieCover(id = event.id)
                    )
                )
            }
            is NavigationEvent.OpenSeriesDetails -> {
                navigatorDelegate.navigate(
                    NavigationActions.seriesDetail(
                        cover = SeriesCover(id = event.id)
                    )
                )
            }
            is NavigationEvent.OpenCompilationDetails -> {
                navigatorDelegate.navigate(
                    NavigationActions.compilationDetail(
                        cover = CompilationCover(id = event.id)
                    )
                )
            }
            is NavigationEvent.OpenChannelDetails ->
                navigatorDelegate.navigate(
                    NavigationActions.pelvetecDetails(
                        ChannelCover(
                            id = event.id,
                            type = ContentType.CHANNEL,
                            path = event.path
                        )
                    )
                )
            is NavigationEvent.OpenGridPage -> {
                // With GRID_PAGE enabled the new grid also gets personalization from
                // event.isPersonalized(); otherwise the legacy grid receives the blockId as its
                // gridPath and no personalization flag.
                val destination = if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {
                    NavigationActions.gridPage(
                        title = event.headline,
                        blockId = event.blockId,
                        blockType = event.blockType,
                        personalizable = event.isPersonalized()
                    )
                } else {
                    NavigationActions.legacyGrid(
                        gridPath = event.blockId,
                        title = event.headline,
                        blockType = event.blockType
                    )
                }

                // Both branches yield a destination, so a single navigate call serves either flag
                // state.
                navigatorDelegate.navigate(destination)
            }
            is NavigationEvent.OpenBookmarksGridPage -> {
                // Bookmark grids ignore the GRID_PAGE flag and always use the bookmark grid
                // destination.
                navigatorDelegate.navigate(
                    NavigationActions.bookmarkGrid(
                        path = event.blockId,
                        title = event.headline,
                        blockType = event.blockType
                    )
                )
            }
            is NavigationEvent.ShowMessage -> toastController.show(
                message = event.message,
                icon = event.icon
            )
            is NavigationEvent.VodEvent -> openPlayer(event)
            is NavigationEvent.OpenLivePlayer -> {
                // Live TV opened from here always asks for the preview to play.
                liveTvScreenOpener.open(
                    OpenerArgs.LiveTvScreenOpenerArgs(
                        id = event.channelId,
                        shouldPlayPreview = true
                    )
                )
            }
            is NavigationEvent.OpenPathPage -> {
                // The bottom navigation stays visible; the third argument is passed as null.
                subHomeScreenOpener.open(
                    OpenerArgs.SubHomeOpenerArgs(
                        path = event.path,
                        shouldHideBottomNavigation = false,
                        null
                    )
                )
            }
            is NavigationEvent.OpenSolreTraDetails -> {
                // With EDITORIAL_PAGE enabled, the editorial page gets the path twice plus the
                // fixed label "Topic Overview" and the title; otherwise the landing destination
                // gets only the path and title.
                val destination = if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    NavigationActions.editorialPage(EditorialPageArgs(event.path, "Topic Overview", event.path, event.title))
                } else {
                    NavigationActions.pelvetecLanding(event.path, event.title)
                }
                navigatorDelegate.navigate(destination)
            }
            is NavigationEvent.OpenInteractivity -> {
                navigatorDelegate.navigate(
                    NavigationActions.dalraDexContainer(event.productId)
                )
            }
            is NavigationEvent.OpenRegWall -> {
                // The registration wall opens the authentication screen in its on-demand regwall
                // state, credited to the editorial entry point.
                navigatorDelegate.navigate(
                    NavigationActions.authentication(
                        AuthenticationArgs(
                            fragmentState = AuthenticationFragmentState.REGWALL_ON_DEMAND,
                            loginEntryPoint = AuthEntryPoint.EDITORIAL
                        )
                    )
                )
            }
            is NavigationEvent.OpenAlsalor -> {
                // Alsalor from this handler always reports the editorial entry point.
                navigatorDelegate.navigate(NavigationActions.alsalor(AlsalorEntryPoint.EDITORIAL))
            }
            is NavigationEvent.OpenCollectionDetails -> {
                // Unlike topic details, collection details always open the editorial page, with no
                // flag check, the label "Catalogue", ScreenName.detail and no title.
                navigatorDelegate.navigate(
                    NavigationActions.editorialPage(EditorialPageArgs(event.path, "Catalogue", ScreenName.detail))
                )
            }
            is NavigationEvent.OpenGenreGridFragment -> {
                // Genre grids follow the same GRID_PAGE flag as grid pages; the new grid gets
                // title then id positionally, with no block type or personalization argument.
                val destination = if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {
                    NavigationActions.gridPage(
                        event.genreItem.title,
                        event.genreItem.id
                    )
                } else {
                    NavigationActions.legacyGenreGrid(
                        id = event.genreItem.id,
                        title = event.genreItem.title
                    )
                }

                navigatorDelegate.navigate(destination)
            }
        }
    }

    /**
     * Builds the player destination and its key in one `when` that returns a pair, so each branch
     * must produce both. The same key object goes into the destination and the playback request.
     */
    private fun openPlayer(event: NavigationEvent.VodEvent) {
        val (action, key) = when (event) {
            is NavigationEvent.VodEvent.Playlist -> {
                // Mapping with the playlistId makes the key a PLAYLIST_ITEM key whose parent is
                // the playlist, and the player data names the playlist rather than the asset.
                val mappedKey = mediaPlayerKeyMapper.map(event.vodAsset, event.playlistId)
                val action = NavigationActions.joynPlayer(
                    playerData = JoynPlayerData(event.playlistId, JoynPlayerContentType.Playlist),
                    mediaPlayerKey = mappedKey
                )

                action to mappedKey
            }
            is NavigationEvent.VodEvent.Asset -> {
                val path = event.vodAsset
                // A null playlistId lets the key's kind follow the asset type; the player data
                // carries the asset id and a content type derived from the asset.
                val mappedKey = mediaPlayerKeyMapper.map(path, null)
                val action = NavigationActions.joynPlayer(
                    playerData = JoynPlayerData(path.id, JoynPlayerContentType.fromAsset(path)),
                    mediaPlayerKey = mappedKey
                )

                action to mappedKey
            }
        }

        // Playback is routed through the playback controller, not navigatorDelegate, with the
        // destination as navDirections and null as the third argument.
        playbackNavigator.openPlaybackRequest(
            PlaybackNavRequest(
                mediaPlayerKey = key,
                navDirections = action,
                null
            )
        )
    }
}

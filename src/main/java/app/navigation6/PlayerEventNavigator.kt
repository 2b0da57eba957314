/*
 * Turns player events into navigation. Movie, series and compilation events each become a detail
 * action for the Navigator, built from a cover that wraps the event id. A playback event instead
 * goes to the playback controller as a request holding a media player key and a player direction,
 * both derived from the event's details.
 */
package app.navigation6

import app.navigation.MediaPlayerKeyMapper
import app.navigation.actions.NavigationActions
import app.navigation.actions.NavigationListener
import app.navigation.actions.PlayerEvent2
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.playback.PlaybackController
import de.ixviren.mobile.app.playback.PlaybackNavRequest
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import navigation3.Navigator

class PlayerEventNavigator(
    private val navigatorDelegate: Navigator,
    private val mediaPlayerKeyMapper: MediaPlayerKeyMapper,
    private val playbackNavigator: PlaybackController
) : NavigationListener
    {
    override fun onEvent(event: PlayerEvent2) {
        when (event) {
            is PlayerEvent2.Close -> {
                navigatorDelegate.canNavigate()
            }

            is PlayerEvent2.Movie -> {
                navigatorDelegate.navigate(
                    NavigationActions.createMovieDetail(MovieCover(event.id))
                )
            }

            is PlayerEvent2.Series -> {
                navigatorDelegate.navigate(
                    NavigationActions.createFormatSeriesDetail(SeriesCover(event.id))
                )
            }

            is PlayerEvent2.Compilation -> {
                navigatorDelegate.navigate(
                    NavigationActions.createCompilationDetail(CompilationCover(event.id))
                )
            }

            is PlayerEvent2.Playback -> {
                // The key is mapped first because both the player direction and the request carry
                // it; the mapper's second argument is passed as null.
                val mpKey = mediaPlayerKeyMapper.map(event.details, null)
                // The asset id and the content type both come from the same details object, so
                // they describe one asset.
                val navDirection = NavigationActions.createJoynPlayer(
                    JoynPlayerData(
                        assetId = event.details.id,
                        contentType = JoynPlayerContentType.Companion.fromAsset(event.details)
                    ), mpKey
                )
                // mediaPlayerDirection is null here, so the controller gets only the player
                // direction built above.
                playbackNavigator.openPlaybackRequest(
                    PlaybackNavRequest(mediaPlayerKey = mpKey, joynPlayerDirection = navDirection, mediaPlayerDirection = null)
                )
            }
        }
    }

}

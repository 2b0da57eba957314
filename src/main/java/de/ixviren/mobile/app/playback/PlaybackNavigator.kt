/*
 * Turns playback navigation destinations into navigation within the home activity's bottom
 * navigation. bind starts collecting destinations from the mode state holder for the given
 * activity. For each destination, handle builds a list of directions, resets the Home tab to its
 * root and then navigates through the directions in order. Any failure during that navigation goes
 * to the non-fatal reporter instead of crashing.
 */
package de.ixviren.mobile.app.playback

import androidx.navigation.NavDirections
import app.eventsink.collectInActivity
import app.nonfatal.NonFatalReportSink
import app.settings.inject.SettingsFragmentDirections
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import playback2.ModeStateHolder
import de.ixviren.mobile.playback.PlaybackNavigationDestination
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import directions.NavigationDirections as NavDirectionsActions

class PlaybackNavigator(
    private val bottomNavController: BottomNavController,
    private val playbackNavigationRequests: ModeStateHolder,
    private val nonFatalReporter: NonFatalReportSink
) {

    fun bind(activity: HomeActivity) {
        playbackNavigationRequests.state.collectInActivity(activity, ::handle)
    }

    private fun handle(destination: PlaybackNavigationDestination) {
        val covers = buildCovers(destination)
        try {
            // Home is selected and popped to its root before navigating, so the destinations land
            // on the home graph.
            bottomNavController.selectMenu(BottomNavMenu.HOME, popToRoot = true)
            // Directions are navigated in list order, so later ones stack above earlier ones. When
            // getNavController returns null, each navigate is skipped without error.
            for (direction in covers) {
                bottomNavController.getNavController()?.navigate(direction)
            }
        } catch (throwable: Throwable) {
            // A throw from selectMenu or from any navigate stops the remaining directions. Those
            // already navigated stay on the stack.
            nonFatalReporter.report(PlaybackNavigationException(destination, throwable))
        }
    }

    /**
     * Each cover destination maps to exactly one detail direction built from its id. The channel
     * cover is also tagged with ContentType.CHANNEL.
     */
    private fun buildCovers(
        destination: PlaybackNavigationDestination
    ): List<NavDirections> = buildList {
        when (destination) {
            is PlaybackNavigationDestination.Cover.Series -> add(
                NavDirectionsActions.formatSeriesDetail(
                    SeriesCover(
                        id = destination.id
                    )
                )
            )
            is PlaybackNavigationDestination.Cover.Compilation -> add(
                NavDirectionsActions.compilationDetail(
                    CompilationCover(
                        id = destination.id
                    )
                )
            )
            is PlaybackNavigationDestination.Cover.Movie -> add(
                NavDirectionsActions.movieDetail(
                    MovieCover(
                        id = destination.id
                    )
                )
            )
            is PlaybackNavigationDestination.Cover.Channel -> add(
                NavDirectionsActions.pelvetecDetails(
                    ChannelCover(
                        id = destination.id,
                        contentType = ContentType.CHANNEL
                    )
                )
            )
            // Settings adds two directions, warning first and settings second, so settings ends on
            // top with warning beneath it.
            PlaybackNavigationDestination.Settings -> {
                add(NavDirectionsActions.warning())
                add(SettingsFragmentDirections.settings())
            }
        }
    }
}

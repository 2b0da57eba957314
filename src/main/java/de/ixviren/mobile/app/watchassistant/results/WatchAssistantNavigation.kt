/*
 * Maps each way out of the watch assistant's results to existing generated directions. The detail,
 * movie, compilation and player actions come from SeriesFormatDirections, and the registration
 * wall comes from HomeFragmentDirections.
 */
package de.ixviren.mobile.app.watchassistant.results

import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.RegWallArgs
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.ixviren.mobile.app.home.HomeFragmentDirections
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

/** The ways out of the watch assistant's results: a result's detail screen, the player, the registration wall. */
object WatchAssistantNavigation {
    /**
     * These action ids come from SeriesFormatDirections, and NavController looks each one up from
     * the destination that is current when navigation happens.
     */
    fun toSeriesDetails(cover: SeriesCover): NavDirections = SeriesFormatDirections.actionFormatSeriesDetailFragment(cover)

    fun toMovieDetails(cover: MovieCover): NavDirections = SeriesFormatDirections.actionMovieDetailFragment(cover)

    fun toCompilationDetails(cover: CompilationCover): NavDirections = SeriesFormatDirections.actionCompilationDetailFragment(cover)

    fun toMediaPlayer(mediaPlayerKey: MediaPlayerKey): NavDirections = SeriesFormatDirections.actionMediaPlayerFragment(mediaPlayerKey)

    /**
     * RegWallViewModel.setEntryState reads the flow in these args to pick the wall's featured tab.
     */
    fun toRegWall(regWallArgs: RegWallArgs): NavDirections = HomeFragmentDirections.actionGlobalRegWall(regWallArgs)
}

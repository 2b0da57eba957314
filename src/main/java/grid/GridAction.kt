/*
 * Events a grid can emit: a click on a playable, series, movie or compilation asset, each with its
 * index, and the grid being displayed.
 */
package grid

import app.catalog2.Content
import app.grid2.PlaybackAsset

sealed interface GridAction {
    data class PlayableAssetClicked(val asset: Content.ContentDetails, val index: Int) : GridAction

    data class SeriesAssetClicked(val asset: PlaybackAsset.SeriesAsset, val index: Int) : GridAction

    data class MovieAssetClicked(val asset: PlaybackAsset.MovieAsset, val index: Int) : GridAction

    data class CompilationAssetClicked(val asset: PlaybackAsset.CompilationAsset, val index: Int) : GridAction

    data object Displayed : GridAction
}

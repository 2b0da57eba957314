package app.player.util

import de.renmezo.oasisplayer.oasisui.ControlsUiState
import de.renmezo.oasisplayer.oasisui.UiStateData
import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * Yields null when playlistIndex is null or falls outside the playlist, so callers never see an
 * index error.
 */
fun ControlsUiState.getNowPlayingContent(): ContentResource? = playlistIndex?.let { index ->
    playlist.getOrNull(index.toInt())
}

fun ControlsUiState.isLoading(): Boolean =
    !isReadyForPlayback || isStalling || isSeeking || isWaitingForRecommendations

fun ControlsUiState.isContent(): Boolean = !isAd

/**
 * Returns [true] if the player is either at live edge of the stream,
 * or at most 1000 milliseconds from it.
 */
fun ControlsUiState.isLiveEdgeOrAlmost(): Boolean = isLiveEdge || (timeshift ?: 0L) <= 1000L

val defaultState: ControlsUiState = UiStateData()

/*
 * Decides whether the player offers a subtitle action, using one of two input types. Both methods
 * read the current state values once and return null when any condition fails. The returned
 * action's click sends AttachSubtitleView with the clicked item, and dismissing it sends
 * DetachSubtitleView.
 */
package app.playback.mapper

import app.download.PlaybackState
import asset.model.PlayerState
import player.pip.PipInput
import playback2.PlayerUiEvent
import playback3.PlaybackVideoInput
import playback3.ScreenState
import playback4.ActionBarAction

class ActionBarMapper {

    /**
     * Needs a selected subtitle id, a playing or paused lifecycle, and the content screen state.
     * Pending or other lifecycles give null.
     */
    fun createPrimaryAction(input: PlaybackVideoInput): ActionBarAction? {
        val playerInfo = input.playerState.value
        val hasSubtitles = playerInfo.playbackState
            .trackInfo
            .subtitleSelection
            ?.selectedId != null

        val isPlaying = playerInfo.lifecycleState is PlayerState.PlayingState ||
                playerInfo.lifecycleState is PlayerState.PausedState

        val uiState = input.uiState.value

        return if (hasSubtitles && isPlaying && uiState is ScreenState.ActiveScreenState.ContentState) {
            ActionBarAction(
                onItemClicked = { input.sendAction(PlayerUiEvent.AttachSubtitleView(it)) },
                onDismissed = { input.sendAction(PlayerUiEvent.DetachSubtitleView) }
            )
        } else {
            null
        }
    }

    fun createSecondaryAction(input: PipInput): ActionBarAction? {
        // Non-Ready states return null at once. A null trackInfo or subtitle list also gives null,
        // because the comparison with true fails.
        val playbackState = (input.playerState.value as? PlaybackState.Ready) ?: return null

        return if (
            playbackState.trackInfo?.subtitles?.any { it.isSelected } == true &&
            input.uiState.value is ScreenState.ActiveScreenState.ContentState
        ) {
            ActionBarAction(
                onItemClicked = { input.sendAction(PlayerUiEvent.AttachSubtitleView(it)) },
                onDismissed = { input.sendAction(PlayerUiEvent.DetachSubtitleView) }
            )
        } else {
            null
        }
    }
}

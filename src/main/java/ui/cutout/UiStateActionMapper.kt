/*
 * Turns each player UI state into exactly one reaction: closing the player directly, or publishing
 * one user interaction. Invoking the mapper as a function delegates to mapStateToAction, where the
 * first matching branch wins. States not listed fall back to picture-in-picture checks.
 */
package ui.cutout

import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiAction.UserInteraction
import de.ixviren.player.core.models.PlayerUiState

internal class UiStateActionMapper(
    private val publisher: (PlayerUiAction) -> Unit,
    private val closePlayer: () -> Unit,
    private val isInPipMode: () -> Boolean,
    private val canEnterPipMode: () -> Boolean
) : (PlayerUiState) -> Unit {

    override fun invoke(uiState: PlayerUiState) {
        mapStateToAction(uiState)
    }

    open fun mapStateToAction(state: PlayerUiState) {
        // order matters here
        when {
            // Initial loading and InitError close the player directly instead of publishing Close;
            // InitError is matched here, before the general PlaybackError branch.
            state is PlayerUiState.InitialLoading || state is PlayerUiState.PlaybackError.InitError -> {
                closePlayer()
            }

            state is PlayerUiState.PlaybackError || state is PlayerUiState.RequiredAction -> publisher(UserInteraction.Close)
            state is PlayerUiState.UpNextOverlay -> publisher(UserInteraction.HideUpNextOverlay)
            state is PlayerUiState.TrackSelectionMenu -> publisher(UserInteraction.HideTrackSelectionMenu)
            state is PlayerUiState.InteractivePlaybackControls -> {
                // Fullscreen controls exit fullscreen first; otherwise the player is closed.
                if (state.data.isFullscreen) {
                    publisher(UserInteraction.ExitFullScreen)
                } else {
                    publisher(UserInteraction.Close)
                }
            }

            // Reached only for states that none of the branches above match; already being in
            // picture-in-picture means Close.
            isInPipMode() -> publisher(UserInteraction.Close)

            // try to enter pip and otherwise close
            canEnterPipMode() -> publisher(UserInteraction.RequestEnterPictureInPicture)
            else -> publisher(UserInteraction.Close)
        }
    }
}

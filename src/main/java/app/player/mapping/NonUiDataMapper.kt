/*
 * Combines the native player state and the JavaScript UI state into non-UI data. Only the
 * picture-in-picture flag comes from the native state; every other value comes from the UI state.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.NonUiData

class NonUiDataMapper : suspend (NativePlayerState, JsUiState) -> NonUiData {

    /**
     * A null or negative duration becomes 0, so a reported -1 reads as 0 seconds.
     */
    private fun createNonUiData(state: NativePlayerState, uiState: JsUiState): NonUiData = NonUiData(
        durationInSeconds = uiState.durationInSeconds?.takeIf { it >= 0f } ?: 0f,
        isRewindEnabled = uiState.isSeekBackwardJumpPossible,
        isForwardEnabled = uiState.isSeekForwardJumpPossible,
        isLivestream = when {
            // Without the explicit livestream flag, the current playlist entry decides. A null
            // playlistIndex maps to -1, which getOrNull turns into null, and that reads as not
            // live. An out-of-range index gives the same result.
            uiState.isLivestream -> true
            else -> when (uiState.playlist.getOrNull(uiState.playlistIndex?.toInt() ?: -1)?.contentType) {
                ContentType.Live -> true
                else -> false
            }
        },
        isInPipMode = state.isInPipMode,
    )

    override suspend operator fun invoke(
        playerState: NativePlayerState,
        jsUiState: JsUiState
    ): NonUiData {

        return createNonUiData(playerState, jsUiState)
    }
}

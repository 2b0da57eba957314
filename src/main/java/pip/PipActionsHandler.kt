package pip

import android.app.RemoteAction
import kotlinx.coroutines.flow.StateFlow
import playback3.PlaybackInputData
import player.pip.PipCommand

/**
 * The implementation keeps one click target, and each apply call replaces it, so only the latest
 * input receives button clicks.
 */
internal interface PipActionsHandler {
    /**
     * This [RemoteAction] list need to be applied into current [android.app.Activity] to be able to send [setPictureInPictureParams]
     *
     * Use [RemoteAction] handlers to communicate between [android.app.Activity] in the PIP and non-Pip mode
     * */
    val remoteActions: StateFlow<List<RemoteAction>>

    /**
     * This method setup all required to apply actions and build [remoteActions] for [PlaybackInputData]
     *
     * @param  input [PlaybackInputData] current state and actions for the player
     */
    fun applyPipInput(input: PlaybackInputData)

    /**
     * This method setup all required to apply actions and build [remoteActions] for [PipCommand]
     *
     * @param  input [PipCommand] current state and actions for the player
     */
    fun applyPipOverlay(input: PipCommand)
}

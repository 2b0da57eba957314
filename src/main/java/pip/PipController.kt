package pip

import kotlinx.coroutines.flow.StateFlow
import playback2.PipParams
import playback3.PlaybackInputData
import player.pip.PipCommand

/**
 * A null state means PiP cannot be shown, so consumers must handle a missing value.
 */
interface PipController {
    /**
     * Current picture-in-picture parameters, null while PiP is not available
     */
    val state: StateFlow<PipParams?>

    /**
     * Passes a playback input on to the PiP controls
     */
    fun sendInput(input: PlaybackInputData)
    /**
     * Passes a PiP command on to the PiP controls
     */
    fun sendCommand(input: PipCommand)
}

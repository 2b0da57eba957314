/*
 * Builds the network-restriction error screen for playback: three local callbacks dispatch events
 * through the input data, and the status screen factory receives them as the screen's actions.
 */
package app.playback.mapper

import app.ui.status.ScreenStatus
import app.ui.status.StatusScreenFactory
import playback2.AuthState
import playback2.CloseEvent
import playback3.NetworkRestrictionInputData
import playback3.ScreenState

class PlaybackErrorMapper(private val playbackErrorLayoutFactory: StatusScreenFactory) {

    fun createErrorLayout(error: NetworkRestrictionInputData): ScreenState.PlaybackError {
        fun retry() {
            error.dispatch(AuthState.ConfirmMobileDataUsage(error.content))
        }

        fun close() {
            error.dispatch(CloseEvent)
        }

        fun retryException() {
            error.dispatch(AuthState.Retry)
        }

        // The callbacks are passed by position in the order retry, close, retryException, so this
        // order must match the NetworkRestriction parameters.
        val state = ScreenStatus.NetworkRestriction(::retry, ::close, ::retryException)
        return ScreenState.PlaybackError(playbackErrorLayoutFactory.createScreen(state))
    }
}

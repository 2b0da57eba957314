package app.playback.mapper

import app.ui.status.ScreenStatus
import app.ui.status.StatusScreenFactory
import de.ixviren.foundation.result.JoynError
import playback2.CloseEvent
import playback2.LoadContent
import playback2.LoadRequest
import playback3.ContentLoadingErrorInput
import playback3.ContentLoadingErrorInput.ContentLoadingErrorSource
import playback3.ScreenState

/** Maps error input to error layout. */
class ErrorLayoutMapper(private val playbackErrorLayoutFactory: StatusScreenFactory) {

    fun map(input: ContentLoadingErrorInput): ScreenState.PlaybackError {
        val retryAction = { dispatchResult(input) }
        val closeAction = { dispatchCloseAction(input) }
        // Only NoInternet gets the networking screen, and every other error gets the content
        // loading screen. Both take the same close and retry actions.
        val layoutModel = if (input.error is JoynError.NoInternet) {
            ScreenStatus.Networking(
                onClose = closeAction,
                onRetry = retryAction
            )
        } else {
            ScreenStatus.ContentLoadingError(
                onClose = closeAction,
                onRetry = retryAction,
            )
        }
        val errorScreen = playbackErrorLayoutFactory.createScreen(layoutModel)
        return ScreenState.PlaybackError(errorScreen)
    }

    private fun dispatchResult(input: ContentLoadingErrorInput) {
        // Retry should trigger same request that failed before.
        val action = when (val requestSource = input.source) {
            is ContentLoadingErrorSource.Content -> LoadContent(requestSource.content)
            is ContentLoadingErrorSource.Request2 -> LoadRequest(requestSource.request)
        }
        input.dispatch(action)
    }

    private fun dispatchCloseAction(input: ContentLoadingErrorInput) {
        // Close is pushed to braroRa directly, while retry goes through dispatch.
        input.braroRa.push(CloseEvent)
    }
}

/*
 * Turns player error signals into AnalyticsEvent.Error reports sent to the AnalyticsSink. Init
 * errors arrive as a UI state and carry only a code and a message. Error source events also pass
 * their asset details through. Both paths use the same unknown-error code and the same German
 * fallback text.
 */
package player.listeners

import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerUiState
import player.tracking.AnalyticsSink
import player.events.AnalyticsEvent
import player.events.PlayerEvent2
import player.events.PlayerEventBase

/**
 * Interpreter of [PlayerUiState] init errors and [PlayerEvent2.ErrorEvent]s as [AnalyticsEvent.Error].
 */
internal class ErrorStateTracker(
    private val tracker: AnalyticsSink,
) : PlayerEventListener {
    override fun onUiState(uiState: PlayerUiState) {
        if (uiState is PlayerUiState.PlaybackError.InitError) {
            // The when is used as a value, so it must cover every InitErrorType; a new type will
            // not compile until it is given a code here.
            val code = when (uiState.errorType) {
                InitErrorType.JsBridgeInitError -> "NNP_JS_BRIDGE_INITIALIZATION_FAILED"
                InitErrorType.MetadataFetchError -> "NNP_METADATA_FETCH_FAILED"
                InitErrorType.UserTokenError -> "NNP_NO_USER_TOKEN_ON_STARTUP"
                InitErrorType.JsCreatePlayerError -> "NNP_JS_PLAYER_CREATION_FAILED"
                InitErrorType.LiveAssetPrepareError -> "NNP_FAILED_TO_PREPARE_LIVE_PLAYBACK"
                InitErrorType.LiveOdcAssetPrepareError -> "NNP_FAILED_TO_PREPARE_LIVE_ODC_PLAYBACK"
                InitErrorType.UnknownError -> "NNP_UNKNOWN_ERROR"
            }

            // An empty message is replaced by the fixed fallback text, while any non-empty message
            // is sent unchanged, even one made only of spaces.
            val message =
                uiState.message.takeIf { it.isNotEmpty() }
                    ?: "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter."

            tracker.track(
                AnalyticsEvent.Error(
                    errorCode = code,
                    errorMessage = message,
                ),
            )
        }
    }

    override fun onSourceEvent(sourceEvent: PlayerEventBase) {
        if (sourceEvent is PlayerEvent2.ErrorEvent) {
            // A missing error type maps to the same code used for InitErrorType.UnknownError, so
            // the two cases cannot be told apart in the tracked data.
            val code = sourceEvent.errorType ?: "NNP_UNKNOWN_ERROR"

            // Unlike the init path, only null falls back here; an empty errorMessage is tracked as
            // an empty string.
            val message =
                sourceEvent.errorMessage
                    ?: "Kannst du andere Videos auch nicht mehr anschauen? Keine Panik, der Kundenservice hilft dir weiter."

            tracker.track(
                AnalyticsEvent.Error(
                    errorCode = code,
                    errorMessage = message,
                    errorDetails = sourceEvent.errorDetails,
                    assetId = sourceEvent.assetId,
                    assetType = sourceEvent.assetType,
                    assetTitle = sourceEvent.assetTitle,
                    assetLength = sourceEvent.assetLength,
                    isLiveStream = sourceEvent.isLiveStream,
                ),
            )
        }
    }

    companion object
}

/*
 * Turns a JS player error into one of the PlaybackError UI states. invoke picks the subtype from
 * the error type: concurrent-stream limit, OTA, content errors, or a generic error for UNKNOWN and
 * any other type. Every branch shares the ErrorUiData built by createErrorUiData. That data takes
 * the error's text, the poster from the JS state, the fullscreen flag from the native state and
 * the JS flags for which error buttons to show.
 */
package app.player.mapping

import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerUiState
import de.ixviren.player.core.models.js.JsErrorType
import de.ixviren.player.core.models.js.JsPlayerError

class PlaybackErrorMapper :
    (JsPlayerError, JsUiState, NativePlayerState) -> PlayerUiState.PlaybackError {

    override operator fun invoke(
        playerError: JsPlayerError,
        jsUiState: JsUiState,
        nativeState: NativePlayerState,
    ): PlayerUiState.PlaybackError = when (playerError.type) {
        JsErrorType.CONTENT_CONCURRENT_STREAM_LIMIT_REACHED -> PlayerUiState.PlaybackError.ConcurrentStreamLimitReached(
            isLivestream = jsUiState.isLivestream,
            errorUiData = createErrorUiData(playerError, jsUiState, nativeState),
        )

        // OtaError is the only branch that carries no isLivestream flag.
        JsErrorType.PLAYBACK_OTA -> PlayerUiState.PlaybackError.OtaError(
            errorUiData = createErrorUiData(playerError, jsUiState, nativeState),
        )

        // UNKNOWN is listed on its own but yields the same GenericError as the else branch.
        JsErrorType.UNKNOWN -> PlayerUiState.PlaybackError.GenericError(
            isLivestream = jsUiState.isLivestream,
            errorUiData = createErrorUiData(playerError, jsUiState, nativeState),
        )

        // These nine access-related types all map to ContentError; a type missing from this list
        // falls through to GenericError.
        JsErrorType.CONTENT_TAKEDOWN,
        JsErrorType.CONTENT_SUBSCRIPTION_REQUIRED,
        JsErrorType.CONTENT_PERSONAL_IDENTIFICATION_NUMBER_SETUP,
        JsErrorType.CONTENT_PERSONAL_IDENTIFICATION_NUMBER_REQUIRED,
        JsErrorType.CONTENT_GEOBLOCKING,
        JsErrorType.CONTENT_UNAVAILABLE,
        JsErrorType.CONTENT_YOUTH_PROTECTED,
        JsErrorType.CONTENT_LOGIN,
        JsErrorType.CONTENT_USER_TOKEN,
        -> PlayerUiState.PlaybackError.ContentError(
            isLivestream = jsUiState.isLivestream,
            errorUiData = createErrorUiData(playerError, jsUiState, nativeState),
        )

        else -> PlayerUiState.PlaybackError.GenericError(
            isLivestream = jsUiState.isLivestream,
            errorUiData = createErrorUiData(playerError, jsUiState, nativeState),
        )
    }

    /**
     * A missing title or message becomes an empty string. posterUrl stays null when there is no
     * poster or image source.
     */
    private fun createErrorUiData(
        playerError: JsPlayerError,
        jsUiState: JsUiState,
        nativePlayerState: NativePlayerState,
    ): ErrorUiData = ErrorUiData(
        title = playerError.title.orEmpty(),
        message = playerError.message.orEmpty(),
        posterUrl = jsUiState.poster?.imageSource?.defaultUrl,
        isFullscreen = nativePlayerState.isFullscreen,
        mustShowBackButton = jsUiState.mustShowErrorBackButton,
        mustShowFaqButton = jsUiState.mustShowErrorFrequentlyAskedQuestionsButton,
        mustShowRetryButton = jsUiState.mustShowErrorRetryButton,
    )
}

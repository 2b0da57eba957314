/*
 * Handles a playback error by refreshing the access token: on success it reports a refresh message
 * and restarts playback; on failure it reports the player error, aborts the lifecycle and closes
 * the player.
 */
package app.player2

import app.nonfatal.ErrorReportRegistry
import token.refresh.TokenRefreshMessage
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.player_api.LifecycleListener

private suspend fun FullscreenCoordinator.refreshPlaybackToken(
    playerListener: PlayerListener,
    error: PlayerError2,
    abort: LifecycleListener.LifecycleAbortReason,
    information: ContentInfo
) {
    val result = authRepository.refreshAccessToken()
    if (result.isSuccess) {
        ErrorReportRegistry.instance.report(TokenRefreshMessage("TOKEN_REFRESHED_FOR_LOCAL_PLAYBACK"))
        playerListener.restartPlayback()
    }

    // A Result is either a success or a failure, so exactly one of the two branches runs.
    result.onFailure {
        playerListener.reportPlayerError(
            errorType = error,
            exceptionMessage = "Access token refresh failed with error: ${it.cause ?: it}",
        )
        // The error is reported before the lifecycle is aborted and the player is closed.
        playerListener.abortLifecycle(abort, information)
        playerListener.closePlayer()
    }
}

package com.velririx.vvsplayer.toolkit

import com.velririx.commons.error.ToolkitErrors
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Handles a timeout while starting the toolkit.
 * Reports timeout error to video data listener and cleans up state.
 */
internal class StartTimeoutHandler(private val toolkit: PlayerToolkitImpl, private val e: TimeoutCancellationException) {
    suspend operator fun invoke() {
        toolkit.videoDataListener?.onFailure(
            ToolkitErrors.ToolkitErrorBuilder.createError(
                type = ToolkitErrors.ToolkitErrorType.PLAYER_FETCHING_TIMEOUT, cause = e,
                contentId = toolkit.pendingContentId
            )
        )
        // Unlike the JS start error path, a timeout also stops the toolkit before start state is
        // reset.
        toolkit.stop()
        toolkit.resetStartState()
    }
}

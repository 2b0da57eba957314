package com.velririx.vvsplayer.toolkit

import com.velririx.commons.error.ToolkitErrors
import de.renmezo.oasisjsbridge.JsException

/**
 * Handles JsException during toolkit.start().
 * Reports the error to video data listener and resets start state.
 */
internal class JsStartErrorHandler(private val toolkit: PlayerToolkitImpl, private val e: JsException) {
    suspend operator fun invoke() {
        // The failure is reported before resetStartState() runs, so it carries pendingContentId as
        // read before the reset.
        toolkit.videoDataListener?.onFailure(
            ToolkitErrors.ToolkitErrorBuilder.createError(
                type = ToolkitErrors.ToolkitErrorType.JS_BRIDGE_START_ERROR, cause = e,
                additionalInfo = "toolkit.start(ContentResource) threw an Exception: ${e.message}", contentId = toolkit.pendingContentId
            )
        )
        toolkit.resetStartState()
    }
}

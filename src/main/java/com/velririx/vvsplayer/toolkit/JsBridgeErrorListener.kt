/*
 * Handles errors reported by the JS bridge: each one is recorded in the state tracker with its JS
 * message and the last checkpoint, then turned into a JS_BRIDGE_ERROR toolkit error that carries
 * the recent call stack. Where it goes next depends on whether the toolkit is muted.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import com.velririx.commons.error.ToolkitErrors
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeError
import kotlinx.coroutines.MainCoroutineDispatcher

class JsBridgeErrorListener(private val toolkit: PlayerToolkitImpl, dispatcher: MainCoroutineDispatcher) : JsBridge.ErrorListener(dispatcher) {
    override fun onError(error: JsBridgeError) {
        Logger.warning("JsBridge error: $error ${error.jsException?.message}")
        val jsException = error.jsException?.message
        Logger.warning("JsBridge error: $error $jsException")
        toolkit.stateTracker.recordMethodCall("jsBridge Error!") { errorDetails(jsException, toolkit) }

        // additionalInfo joins the bridge message and the JS exception message, and uses an empty
        // string when there is no JS message.
        val toolkitError = ToolkitErrors.ToolkitErrorBuilder.createError(
            type = ToolkitErrors.ToolkitErrorType.JS_BRIDGE_ERROR, cause = error, additionalInfo = "${error.message?.toString()} ${jsException ?: ""}",
            stackTrace = toolkit.stateTracker.formatRecentStack()
        )

        // While muted, the error counts as an init failure: it goes to the state tracker and every
        // init listener, playback is started anyway, and the player listener is not told.
        if (toolkit.isMuted) {
            toolkit.stateTracker.reportInitError(toolkitError, ToolkitState.ToolkitErrorPolicy.TK_ERROR_DURING_PENDING_STATE)
            toolkit.initListeners.forEach { it?.onFailure(toolkitError) }
            toolkit.startPlayback()
            return
        }

        // Errors caused by "Cannot parse URL: " are not reported to the player listener
        if (error.cause?.message?.startsWith("Cannot parse URL: ") != true) {
            toolkit.playerListener?.onToolkitError(toolkitError)
        }
    }

    companion object {
        fun errorDetails(jsException: String?, toolkit: PlayerToolkitImpl) = mapOf(
            "jsException" to (jsException ?: ""),
            "toolkitLatestCheckpoint" to toolkit.stateTracker.lastCheckpointName
        )
    }
}

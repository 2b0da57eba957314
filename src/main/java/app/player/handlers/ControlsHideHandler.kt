/*
 * Runs a timed keep-alive loop for the player controls. A start action launches a coroutine that
 * triggers an interaction attempt every 3 s and cancels itself once the deadline has grown 12 s
 * past the loop's start. Stop and Close cancel the loop and clear the deadline, which the handler
 * and the loop share.
 */
package app.player.handlers

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.js.JsPlayerApi
import de.ixviren.player.core.models.PlayerUiAction
import app.player.dispatch.EventHandlers.EventHandler
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ControlsHideHandler(
    private val uiActions: JsPlayerApi,
    private val dispatchers: AppDispatchers,
) : EventHandler<PlayerUiAction> {

    private lateinit var scope: CoroutineScope

    private var controlsJob: Job? = null

    private var hideDeadline: Long? = null

    override suspend fun handle(uiAction: PlayerUiAction) {
        when (uiAction) {
            is PlayerUiAction.UserInteraction.StartDelayControlsHide -> startHideDelay()
            PlayerUiAction.UserInteraction.StopDelayControlsHide,
            PlayerUiAction.UserInteraction.Close -> cancelHide()
            else -> Unit
        }
    }

    private fun extendHideDeadline(now: Long) {
        uiActions.triggerImmediateInteractionAttempt()
        // With no deadline it starts from now, and each call adds 3000, so the fourth call reaches
        // start + 12000.
        hideDeadline = (hideDeadline ?: now) + 3000L
    }

    private fun cancelHide() {
        if (controlsJob?.isActive == true) {
            controlsJob?.cancel()
            controlsJob = null
        }
        hideDeadline = null
    }

    // True once the deadline has been pushed 12 s past the loop's start time.
    private fun isHideDeadlineAfter(expectedDeadline: Long): Boolean {
        return hideDeadline != null && hideDeadline!! >= expectedDeadline + 12000L
    }

    private suspend fun runHideLoop() {
        var lastFrameTime = System.currentTimeMillis()
        while (true) {
            if (controlsJob?.isActive != true) break

            extendHideDeadline(lastFrameTime)

            delay(3000L)

            // This is true on the fourth pass, so the loop cancels itself after about 12 s and
            // then breaks at the next check at the top.
            val shouldHide = isHideDeadlineAfter(lastFrameTime)
            if (shouldHide) {
                cancelHide()
            }
        }
    }

    private suspend fun startHideDelay() {
        if (!::scope.isInitialized) {
            // The scope is built once from the first caller's context, so every later job is a
            // child of that context's Job.
            scope = CoroutineScope(coroutineContext)
        }
        controlsJob?.cancel()
        controlsJob = scope.launch(dispatchers.mainDispatcher()) {
            runHideLoop()
        }
    }
}

/*
 * Hides the controls once the store has reported them visible for HIDE_DELAY_MILLIS. A click on a
 * tap target dispatches UserInteraction and restarts that wait. start() sets up the click
 * listeners and the visibility collector, and stop() cancels both jobs and removes the listeners.
 * The taps and the collector share hideJob, which holds the single pending hide.
 */
package fading

import android.view.View
import app.controls.ControlsAction
import app.controls.ControlsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

/**
 * Hides the controls of [container] a while after they were shown. A tap on one of
 * [tapTargetViews] counts as a user interaction and restarts the wait.
 */
class ControlsLifecycle(
    private val scope: CoroutineScope,
    container: View,
    private val tapTargetViews: List<View> = emptyList(),
) {

    private val store = container.context.getServiceLocator().get(ControlsStore::class.java)

    private var visibilityJob: Job? = null
    private var hideJob: Job? = null

    fun start() {
        tapTargetViews.forEach { view ->
            view.setOnClickListener {
                store.dispatch(ControlsAction.UserInteraction)
                scheduleHide()
            }
        }
        // Because of distinctUntilChanged, only a change of visibility acts: emissions true, true,
        // false schedule one hide and then cancel it.
        visibilityJob = scope.launch {
            store.state
                .map { it.isControlsVisible() }
                .distinctUntilChanged()
                .collect { visible -> if (visible) scheduleHide() else hideJob?.cancel() }
        }
    }

    fun stop() {
        visibilityJob?.cancel()
        hideJob?.cancel()
        tapTargetViews.forEach { it.setOnClickListener(null) }
    }

    private fun scheduleHide() {
        // Cancelling first keeps at most one pending hide, so a tap 2 s after the controls appear
        // moves the hide from 3 s to 5 s.
        hideJob?.cancel()
        hideJob = scope.launch {
            delay(HIDE_DELAY_MILLIS)
            store.dispatch(ControlsAction.HideControls)
        }
    }

    private companion object {
        const val HIDE_DELAY_MILLIS = 3_000L
    }
}

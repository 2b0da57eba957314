package app.eventsink

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.LifecycleStartEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Delivers events from [eventFlow] to [onEvent] while the lifecycle is started.
 */
@Composable
fun <T> observeEvents(
    eventFlow: StateFlow<EventSource<T>>,
    onEvent: (T) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Collection runs only between start and stop, and restarts if eventFlow changes.
    LifecycleStartEffect(eventFlow) {
        // Immediate dispatch runs onEvent on the main thread without an extra post when already
        // there.
        val job = scope.launch(Dispatchers.Main.immediate) {
            eventFlow.collect { source ->
                source.observe(onEvent)
            }
        }
        onStopOrDispose { job.cancel() }
    }
}

/** The same as [observeEvents], called on the flow: `viewModel.state.observeEvents(::handle)`. */
@Composable
@JvmName("observeEventsOf")
fun <T> StateFlow<EventSource<T>>.observeEvents(onEvent: (T) -> Unit) = observeEvents(this, onEvent)

/*
 * Turns listener callbacks into hot shared flows for PlaybackFlows consumers. Each callback calls
 * tryEmit on its own MutableSharedFlow, and the overridden properties hand out read-only
 * asSharedFlow views. With no replay, a collector sees only events emitted after it subscribes, so
 * collection must begin before events arrive.
 */
package ads.player

import app.model.LoadState
import app.model.PlaybackFlows
import app.model.PlayerChange
import app.model.PlayerEvent2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PlayerEventBus : PlaybackFlows, AdEventListener {
    private val commandsFlow: MutableSharedFlow<PlayerEvent2> = createEventFlow()
    private val commandsSharedFlow = commandsFlow.asSharedFlow()

    private val eventsFlow: MutableSharedFlow<PlayerChange> = createEventFlow()
    private val eventsSharedFlow = eventsFlow.asSharedFlow()

    private val statesFlow: MutableSharedFlow<LoadState> = createEventFlow()
    private val statesSharedFlow = statesFlow.asSharedFlow()

    /**
     * events carries what onAdCompleted receives, and seekInstants carries what onAdError
     * receives; every read returns the same view object.
     */
    override val events: SharedFlow<PlayerEvent2> get() = commandsSharedFlow
    override val seekInstants: SharedFlow<LoadState> get() = statesSharedFlow

    override fun onAdStarted(event: PlayerChange) {
        eventsFlow.tryEmit(event)
    }

    override fun onAdCompleted(event: PlayerEvent2) {
        // tryEmit never suspends and its Boolean result is ignored, so an event is lost when the
        // 64-slot buffer is full.
        commandsFlow.tryEmit(event)
    }

    override fun onAdError(event: LoadState) {
        statesFlow.tryEmit(event)
    }
}

/** A flow without replay that buffers a few events, so tryEmit drops an event only when the buffer is full. */
internal fun <T> createEventFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 64)

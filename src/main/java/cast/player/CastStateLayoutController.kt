package cast.player

import app.eventsink.EventSink
import app.eventsink.EventSource
import chromecast2.ChromecastView
import chromecast2.ConnectionState
import chromecastcontroller.ChromecastControllerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

/**
 * The cast controller above the bottom navigation, following the connection of [chromecastView]:
 * hidden without a connection, connecting while one is made, idle once connected. Casting is a
 * device this build does not drive, so no layout of a running session asks its host for anything.
 */
class CastStateLayoutController(
    chromecastView: ChromecastView,
    scope: CoroutineScope,
) : ChromecastLayoutController {
    private val state: StateFlow<ChromecastControllerState> =
        chromecastView.asObservable().asFlow()
            .map { castState ->
                when (castState.connectionState) {
                    ConnectionState.Connecting -> ChromecastControllerState.Connecting
                    ConnectionState.Connected -> ChromecastControllerState.Idle
                    else -> ChromecastControllerState.Hidden
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, ChromecastControllerState.Hidden)

    private val events = EventSink<ChromecastEvent>()

    override fun chromecastState(): StateFlow<ChromecastControllerState> = state

    override fun layout(): Flow<EventSource<ChromecastEvent>> = events.state
}

package cast.player

import app.eventsink.EventSource
import chromecastcontroller.ChromecastControllerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Drives the cast controller above the main screen's bottom navigation. */
interface ChromecastLayoutController {
    /** What the controller shows now. */
    fun chromecastState(): StateFlow<ChromecastControllerState>

    /** One-off requests of the controller's layout for its host. */
    fun layout(): Flow<EventSource<ChromecastEvent>>
}

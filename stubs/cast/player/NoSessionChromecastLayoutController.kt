// Stand-in for the cast controller layout of the main screen, which drives a Cast device: this build
// drives none (see chromecastcontroller.ChromecastControllerState), so the controller stays hidden and
// its layout sends no requests.
package cast.player

import app.eventsink.EventSource
import chromecastcontroller.ChromecastControllerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf

class NoSessionChromecastLayoutController : ChromecastLayoutController {
    private val state = MutableStateFlow<ChromecastControllerState>(ChromecastControllerState.Hidden)

    override fun chromecastState(): StateFlow<ChromecastControllerState> = state.asStateFlow()

    override fun layout(): Flow<EventSource<ChromecastEvent>> = flowOf(EventSource.empty())
}

package app.tv

import kotlinx.coroutines.flow.StateFlow
import playback.OverlayVisibility

/**
 * Cast controls of the TV UI; the TV UI plugin registers it with the controls' service locator, so
 * it is looked up only on TV devices. [state] tells which overlay the cast session shows.
 */
interface CastController {
    val state: StateFlow<OverlayVisibility>
}

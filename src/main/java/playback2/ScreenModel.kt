package playback2

import app.action.BraroRa
import de.ixviren.foundation.ui.ComposableContent

interface ScreenModel : ComposableContent {

    /**
     * Declared out, so a sink typed to any PlaybackScreenAction subtype fits here.
     */
    val items: BraroRa<out PlaybackScreenAction>
}

package playback2

import app.action.BraroRa
import de.ixviren.foundation.ui.ComposableContent

interface ScreenModel : ComposableContent {

    /**
     * Declared out, so a sink typed to any PlaybackAction2 subtype fits here.
     */
    val items: BraroRa<out PlaybackAction2>
}

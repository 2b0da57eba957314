package playback2

import app.action.BraroRa
import de.ixviren.foundation.ui.ComposableContent

interface ScreenModel : ComposableContent {

    /**
     * The screen's action sink: the activity pushes its picture-in-picture actions here.
     */
    val items: BraroRa<PlaybackAction2>
}

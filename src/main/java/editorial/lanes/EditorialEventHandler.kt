/*
 * Sends each editorial event to navigation or playback. A landing-page event builds directions
 * from its path and title, and navigates only when the builder returns non-null. An open-player
 * event passes its media key to the playback controller. Cover events do nothing here.
 */
package editorial.lanes

import app.lanes3.EditorialEvent
import app.lanes3.OpenPelvetecLandingPage
import de.ixviren.mobile.app.navigation.DirectionsBuilder
import de.ixviren.mobile.app.playback.PlaybackController
import navigation3.Navigator

class EditorialEventHandler(
    private val playbackNavigator: PlaybackController,
    private val navigatorDelegate: Navigator,
    private val directionsBuilder: DirectionsBuilder,
) {
    fun handle(event: EditorialEvent) {
        when (event) {
            is OpenPelvetecLandingPage -> {
                directionsBuilder
                    .buildPelvetecLandingFragmentDirections(event.path, event.title)
                    ?.let { navigatorDelegate.navigate(it) }
            }
            is EditorialEvent.OpenPlayer -> playbackNavigator.openMediaPlayer(event.mediaPlayerKey)
            // Cover taps are handled by the lane views themselves.
            is EditorialEvent.CoverEvent -> Unit
        }
    }
}

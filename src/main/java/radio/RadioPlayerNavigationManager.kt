package radio

import androidx.navigation.NavDestination
import app.radio.RadioPlayer
import de.renmezo.prirodor.R

/**
 * Ends the radio when the user opens one of the two live-TV screens, whose player starts on its
 * own; every other destination leaves the radio playing in the background.
 */
class RadioPlayerNavigationManager(
    private val radioPlayer: RadioPlayer,
) {
    fun onDestinationChanged(destination: NavDestination) {
        if (destination.id == R.id.joynPlayerLiveFragment || destination.id == R.id.liveFragment) {
            radioPlayer.destroy()
        }
    }
}

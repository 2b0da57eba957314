package live.discovery.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.legacy.navigation.NavigationController
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.live.discovery.page.DiscoveryAction
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import javax.inject.Provider
import androidx.navigation.NavDirections
import playback2.PlaybackController

/**
 * Does what the live TV page asks for: live TV, the feature flags and the login open from the page's navigation
 * (LiveDiscoveryNavigation's directions, through the app's navigation router), a programme chosen in the EPG plays,
 * and the reminders go to HomeActivity's reminder scheduler.
 */
class LiveDiscoveryEventHandler(
    private val fragment: Fragment,
    private val navigator: NavigationController,
    private val playbackController: Provider<PlaybackController>,
) : PageEventListener {

    override fun onPageEvent(event: DiscoveryAction) {
        when (event) {
            DiscoveryAction.OpenLiveTV,
            DiscoveryAction.TransitionToLiveTV,
            -> navigate(LiveDiscoveryNavigation.liveFragmentAction())
            DiscoveryAction.OpenFeatureFlags -> navigate(LiveDiscoveryNavigation.featureFlagsAction())
            DiscoveryAction.OpenLogin ->
                navigate(LiveDiscoveryNavigation.authenticationAction(AuthenticationArgs(AuthenticationFragmentState.LOGIN)))
            is DiscoveryAction.StartPlayback ->
                playbackController.get().startPlayback(PlaybackIdentifier.Content(event.content))
            is DiscoveryAction.ProcessReminders -> {
                val scheduler = (fragment.requireActivity() as HomeActivity).reminderActionDispatcher
                event.reminders.forEach(scheduler::schedule)
            }
        }
    }

    private fun navigate(directions: NavDirections) = navigator.navigate(fragment.findNavController(), directions)
}

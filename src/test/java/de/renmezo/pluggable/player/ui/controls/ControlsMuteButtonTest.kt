/*
 * Shows one controls view inside a host fragment in an injecting activity, taps its mute button
 * and checks what the recording presenter received. The host hands out its presenter as
 * PlayerViewStateProvider.Factory and builds the controls from a lambda that can be swapped. Every
 * call of tapMute builds a fresh activity, host and presenter, so recorded actions never carry
 * over from one controls view to the next.
 */
package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.legacy.navigation.NavigationController
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import orientation.ActivityOrientationController

/**
 * The player's controls views, made by a host fragment that hands out the player's view model as
 * PlayerViewStateProvider.Factory: what a tap on their mute button asks of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ControlsMuteButtonTest {

    /** The view model double: keeps the actions the controls send. */
    private class RecordingPresenter : PlayerViewStateProvider {
        /**
         * Actions are kept in the order they are sent. tapMute returns this list itself, and
         * callers check membership, not position.
         */
        val intents = mutableListOf<PlayerAction>()
        /**
         * Nothing is ever posted to state or stateSubject here, so the controls see no player
         * state during the tap.
         */
        override val state: LiveData<PlayerViewState> = MutableLiveData()
        override val stateSubject: Observable<PlayerViewState> = PublishSubject.create()
        override val isFullscreen = false
        override val isMobileDataAllowed = false
        override fun sendIntent(intent: PlayerAction) { intents += intent }
        override fun setFullscreen(isFullscreen: Boolean) = Unit
        override fun setMobileDataAllowed(isMobileDataAllowed: Boolean) = Unit
        override fun setWifiSwitchPending(wifiSwitchPending: Boolean) = Unit
    }

    class HostFragment : Fragment(), PlayerViewStateProvider.Factory {
        override val presenter: PlayerViewStateProvider = RecordingPresenter()
        /**
         * This is read in onCreateView, so it has to be replaced before the fragment is committed.
         * tapMute sets it right after construction.
         */
        var controls: (Context) -> View = { LiveControlsView(it) }

        // the app's injectable fragments inflate through a context that wraps the fragment
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            controls(cx.g_2.FragmentContextWrapper(requireContext(), this))
    }

    /**
     * An injecting activity, as the app's activities are: the controls inject themselves from its component, the
     * on-demand ones getting a router that goes nowhere and the activity's orientation.
     */
    class InjectingActivity : FragmentActivity(), fx.b_2<Any> {
        /**
         * Every navigation call does nothing, so controls that try to navigate stay where they
         * are.
         */
        private val navigator = object : NavigationController {
            override fun popBackStack(navController: NavController, destinationId: Int, inclusive: Boolean, callback: ((Boolean) -> Unit)?) = Unit
            override fun popToRoot(navController: NavController) = Unit
            override fun openLiveTv(channelId: String, epgAutoDisplay: Boolean, launchMenu: String?) = Unit
            override fun openSubHome(subHomePath: String) = Unit
            override fun navigateToStart(navController: NavController) = Unit
            override fun navigate(navController: NavController, directions: NavDirections?, navOptions: NavOptions?, delegateToChromecast: Boolean, throttle: Boolean) = Unit
        }
        private val component = object : ControlsViewInjector {
            // Only the on-demand controls receive anything; for the live controls this injection
            // changes nothing.
            override fun injectControlsView(view: BaseControlsView) {
                if (view is EmbeddedControlsView) {
                    view.navigator = navigator
                    view.currentOrientation = ActivityOrientationController(this@InjectingActivity)
                }
            }
        }
        /**
         * Hands back the one injector object, whichever view asks for it.
         */
        override fun generatedComponent(): Any = component
    }

    /** The actions the controls sent once shown and their mute button tapped. */
    private fun tapMute(controls: (Context) -> View): List<PlayerAction> {
        val activity = Robolectric.buildActivity(InjectingActivity::class.java).setup().get()
        // The theme is set after setup but before the host is added, so the controls inflate with
        // it.
        activity.setTheme(de.renmezo.prirodor.R.style.AppTheme)
        val host = HostFragment().also { it.controls = controls }
        // commitNow runs the transaction synchronously, so the host's view exists before the
        // looper is idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Runs anything posted to the main thread during creation before the button is looked up.
        ShadowLooper.idleMainLooper()

        host.requireView().findViewById<View>(R.id.mute_button).performClick()
        // Lets any action the click posts reach the presenter before the list is read.
        ShadowLooper.idleMainLooper()
        return (host.presenter as RecordingPresenter).intents
    }

    @Test
    fun theLiveControlsMuteButtonAsksToToggleMute() {
        assertTrue(PlayerAction.ToggleMute in tapMute { LiveControlsView(it) })
        // Both live variants must answer the same tap in the same way.
        assertTrue(PlayerAction.ToggleMute in tapMute { LiveControlsView2(it) })
    }

    @Test
    fun theOnDemandControlsMuteButtonAsksToToggleMuteWithoutStoppingPlayback() {
        val sent = tapMute { EmbeddedControlsView(it) }
        assertTrue(PlayerAction.ToggleMute in sent)
        // For on-demand controls, the tap must not also send Stop.
        assertFalse(PlayerAction.Stop in sent)
    }
}

/*
 * Tests PlayerView and its error helpers under Robolectric, with a recording double in place of
 * the view model. hostedPlayer() starts InjectingActivity, whose component answers the view's
 * injection requests. It then adds a NavHostFragment and, inside it, HostFragment as primary
 * navigation fragment. HostFragment builds the PlayerView and exposes a RecordingPresenter through
 * PlayerViewStateProvider.Factory. Tests push PlayerViewState values into the presenter's subject,
 * idle the main looper, then read the view's children and the intents the view sent back. The last
 * two tests exercise ErrorDialog and PlayerError2.isTimeoutError directly, without the host.
 */
package de.renmezo.pluggable.player.ui.player

import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.locator.ServiceLocator
import de.renmezo.pluggable.player.ui.HighlightsTooltipView
import de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayView
import de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayViewInjector
import androidx.navigation.fragment.NavHostFragment
import app.ui.NavigationHelper
import de.renmezo.pluggable.player.ui.controls.BaseControlsView
import de.renmezo.pluggable.player.ui.controls.ControlsContainerView
import de.renmezo.pluggable.player.ui.controls.ControlsViewFactory
import de.renmezo.pluggable.player.ui.controls.ControlsViewInjector
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.errors3.ErrorPresentation
import app.errors3.PlayerTimeoutException
import com.velririx.commons.error.ToolkitError
import app.model2.Episode
import app.player2.PlaybackState2
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.prirodor.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The player's PlayerView, inflated (psdpp_view_player) by a host fragment that hands out the player's view model
 * as PlayerViewStateProvider.Factory: its error state and its media keys; and its error dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerViewTest {

    /** The view model double: keeps the actions the view sends and the states a test pushes. */
    private class RecordingPresenter : PlayerViewStateProvider {
        /**
         * Every action the view sends, in order; tests check first() or last(), so after each step
         * only the most recent intent is compared.
         */
        val intents = mutableListOf<PlayerAction>()
        /**
         * A PublishSubject replays nothing, so a state pushed before the view subscribes is lost;
         * tests push states only after hostedPlayer() returns.
         */
        val states: PublishSubject<PlayerViewState> = PublishSubject.create()
        /**
         * Never assigned, so this LiveData stays without a value; the view under test is fed only
         * through stateSubject.
         */
        override val state: LiveData<PlayerViewState> = MutableLiveData()
        override val stateSubject: Observable<PlayerViewState> = states
        override val isFullscreen = false
        override val isMobileDataAllowed = false
        override fun sendIntent(intent: PlayerAction) { intents += intent }
        override fun setFullscreen(isFullscreen: Boolean) = Unit
        override fun setMobileDataAllowed(isMobileDataAllowed: Boolean) = Unit
        override fun setWifiSwitchPending(wifiSwitchPending: Boolean) = Unit
    }

    class HostFragment : Fragment(), PlayerViewStateProvider.Factory {
        /**
         * Created with the fragment; tests cast it back to RecordingPresenter to push states and
         * read the recorded intents.
         */
        override val presenter: PlayerViewStateProvider = RecordingPresenter()
        /**
         * Set only in onCreateView, so reading it before the view is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var playerView: PlayerView

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            // the app's injectable fragments inflate through a context that wraps the fragment; the host hands the
            // view its own fragment manager
            PlayerView(cx.g_2.FragmentContextWrapper(requireContext(), this)).also {
                it.fragmentManager = childFragmentManager
                playerView = it
            }
    }

    /** An injecting activity, as the app's activities are: the player view injects itself from its component. */
    class InjectingActivity : FragmentActivity(), fx.b_2<Any> {
        /**
         * One object serves as all three injectors, and generatedComponent returns it, so every
         * injectable view in this activity is handed the same component.
         */
        private val component = object : PlayerViewInjector, ControlsViewInjector,
            WatchNextRecommendationOverlayViewInjector {
            override fun injectPlayerView(playerView: PlayerView) {
                playerView.fragmentManager = supportFragmentManager
            }

            // the controls container follows the primary navigation fragment, as in the app
            override fun injectControlsView(view: BaseControlsView) {
                // Only a ControlsContainerView receives the navigation accessor and controls
                // factory; any other BaseControlsView is left as it is.
                if (view is ControlsContainerView) {
                    view.primaryNavigationFragmentAccessor = NavigationHelper(supportFragmentManager)
                    view.controlsViewFactory = ControlsViewFactory()
                }
            }
            // the watch-next overlay is injected as the app's activity component injects it
            override fun injectWatchNextRecommendationOverlayView(view: WatchNextRecommendationOverlayView) =
                ActivityComponentImpl(ServiceLocator.get(this@InjectingActivity, AppComponentImpl::class.java), this@InjectingActivity)
                    .injectWatchNextRecommendationOverlayView(view)
        }
        override fun generatedComponent(): Any = component
    }

    private fun hostedPlayer(): HostFragment {
        val activity = Robolectric.buildActivity(InjectingActivity::class.java).setup().get()
        // The theme is applied after setup(), but before either fragment added below inflates its
        // views.
        activity.setTheme(R.style.AppTheme)
        // the host is the primary navigation fragment of a nav host, as the app's screens are
        val navHost = NavHostFragment()
        // commitNow runs synchronously, so the nav host's child fragment manager can be used on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val host = HostFragment()
        // This commitNow also runs the host's onCreateView before returning, so host.playerView is
        // set when hostedPlayer() hands the host back.
        navHost.childFragmentManager.beginTransaction().add(navHost.id, host).setPrimaryNavigationFragment(host).commitNow()
        return host
    }

    @Test
    fun anErrorStateShowsTheErrorViewWithItsMessageOverTheOverlays() {
        val host = hostedPlayer()
        val presenter = host.presenter as RecordingPresenter
        // the view asked its view model for its surface while it was built
        assertTrue(presenter.intents.first() is PlayerAction.SetPlayerView)

        // The push reaches the view's subscription at once; the idle that follows lets any
        // main-thread work it posts run before the checks.
        presenter.states.onNext(
            PlayerViewState(PlaybackState2.Idle, error = PlayerViewState.PlayerError2(message = "Stream failed", recoverable = true))
        )
        ShadowLooper.idleMainLooper()

        val view = host.playerView
        val errorView = view.findViewById<View>(R.id.psdpp_error_view)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("Stream failed", view.findViewById<TextView>(R.id.error_message_text_view).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.error_retry_button).visibility)
        for (overlay in listOf(R.id.psdpp_next_asset_overlay_view, R.id.psdpp_pre_watchnext_reco_overlay_view,
                R.id.psdpp_watchnext_reco_overlay_view, R.id.psdpp_highlights_tooltip_view)) {
            assertEquals(View.GONE, view.findViewById<View>(overlay).visibility)
        }

        // a retry of the error rewinds the player
        view.findViewById<View>(R.id.error_retry_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PlayerAction.Rewind, presenter.intents.last())
    }

    @Test
    fun mediaKeysSeekTenSecondsAroundTheSeekHeadAndStopSeekingOnRelease() {
        val host = hostedPlayer()
        val presenter = host.presenter as RecordingPresenter
        presenter.states.onNext(
            PlayerViewState(PlaybackState2.Idle, seekHeadPosition = 100, error = PlayerViewState.PlayerError2(message = "x"))
        )
        ShadowLooper.idleMainLooper()
        val view = host.playerView

        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_REWIND)))
        assertEquals(PlayerAction.Seeking(90), presenter.intents.last())
        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)))
        assertEquals(PlayerAction.Seeking(110), presenter.intents.last())
        // Key-up events, not key-down, end the seek and toggle mute.
        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_REWIND)))
        assertEquals(PlayerAction.StopSeeking, presenter.intents.last())
        assertTrue(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MUTE)))
        assertEquals(PlayerAction.ToggleMute, presenter.intents.last())
        // a key the player has no action for is not taken
        val sent = presenter.intents.size
        // The view returns false for KEYCODE_A and records no intent, leaving the count taken just
        // before unchanged.
        assertFalse(view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        assertEquals(sent, presenter.intents.size)
    }

    @Test
    fun theMediaPlayKeyIsSentToThePlayerWhileOnline() {
        val host = hostedPlayer()
        val presenter = host.presenter as RecordingPresenter

        // No state is pushed first, yet the view still takes the media play key-up; the intent it
        // sends is Unmute.
        assertTrue(host.playerView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY)))
        assertEquals(PlayerAction.Unmute, presenter.intents.last())
    }

    @Test
    fun theHighlightsTooltipShownAgainWhileFadingOutStaysShown() {
        val tooltip = hostedPlayer().playerView.findViewById<HighlightsTooltipView>(R.id.psdpp_highlights_tooltip_view)

        // Show, hide and show again are requested in one go. After a one-second idle the last
        // request decides, so the hide in between must not leave the tooltip GONE.
        tooltip.setShouldBeVisible(true).setShouldBeVisible(false).setShouldBeVisible(true)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, tooltip.visibility)
    }

    @Test
    fun nearTheEndANextEpisodeShowsTheNextAssetOverlayWithItsTitleAndCountdown() {
        val host = hostedPlayer()
        val presenter = host.presenter as RecordingPresenter
        // A single MAIN title; the overlay combines season 1, episode 2 and this title through
        // R.string.episode_title_with_numbers.
        val next = Episode(id = "e2", seasonNumber = 1, number = 2, titles = listOf(Title2(Title2.TitleType.MAIN, "The Return")))
        presenter.states.onNext(
            PlayerViewState(PlaybackState2.Playing, duration = 600, position = 590, nextAsset = next, isPlayingAssetContent = true)
        )
        ShadowLooper.idleMainLooper()

        val view = host.playerView
        val overlay = view.findViewById<View>(R.id.psdpp_next_asset_overlay_view)
        assertEquals(View.VISIBLE, overlay.visibility)
        // Once the overlay is shown, the last intent the view has sent is Load.
        assertEquals(PlayerAction.Load, presenter.intents.last())
        // the overlay itself binds the next episode and the seconds left
        assertEquals(view.context.getString(R.string.episode_title_with_numbers, 1, 2, "The Return"),
            overlay.findViewById<TextView>(R.id.next_asset_title).text.toString())
        assertEquals(view.context.getString(R.string.next_asset_starts_in, 10),
            overlay.findViewById<TextView>(R.id.timer_start_in_sec).text.toString())

        // playing next hides the overlay and asks for the next asset with the button's text
        overlay.findViewById<View>(R.id.action_next).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(PlayerAction.PlayNextAsset(view.context.getString(R.string.player_play_next)), presenter.intents.last())
    }

    @Test
    fun theErrorDialogShowsThePresentationAndHidesTheRetryButtonWhenItHasNone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ErrorDialog(activity)
        val clicked = mutableListOf<ErrorPresentation>()
        // positiveClicks emits the presentation currently shown, and each emission is appended to
        // clicked.
        dialog.positiveClicks.subscribe { clicked += it }

        dialog.showError(ErrorPresentation.NoInternetError)
        val retry = dialog.findViewById<Button>(R.id.positive_button)
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(ErrorPresentation.NoInternetError.message), dialog.findViewById<TextView>(R.id.message).text.toString())
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        assertEquals(listOf<ErrorPresentation>(ErrorPresentation.NoInternetError), clicked)

        // The same dialog is reused. For StreamingOnMobileDataError, showError hides the positive
        // button that was visible for NoInternetError.
        dialog.showError(ErrorPresentation.StreamingOnMobileDataError)
        assertEquals(View.GONE, retry.visibility)
    }

    @Test
    fun aTimeoutIsThePlayersTimeoutOrAToolkitErrorWithTheFetchingTimeoutCode() {
        // Only the throwable is set, so isTimeoutError is decided by the throwable alone.
        fun error(throwable: Throwable?) = PlayerViewState.PlayerError2(throwable = throwable)
        assertTrue(error(PlayerTimeoutException("timed out", Throwable())).isTimeoutError())
        // A ToolkitError counts only with code CC_PLAYER_FETCHING_TIMEOUT; any other code, a null
        // code or no throwable at all gives false.
        assertTrue(error(ToolkitError(code = "CC_PLAYER_FETCHING_TIMEOUT")).isTimeoutError())
        assertFalse(error(ToolkitError(code = "CC_OTHER")).isTimeoutError())
        assertFalse(error(ToolkitError(code = null)).isTimeoutError())
        assertFalse(error(null).isTimeoutError())
    }
}

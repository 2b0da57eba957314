/*
 * Hosts the full-featured media player layout as the start destination of a nav host, inside an
 * activity whose single component injects each view as it inflates. The tests check the binding,
 * what the view shows for each interactor state, and the view model's own rules. Deps wires test
 * doubles for the interactor, presenter, player component, preferences and connectivity into a
 * FullFeaturedPlayerViewModel through a factory that the host fragment offers as its default. The
 * tests push states through the interactor's subject and read view visibility or the actions the
 * interactor recorded. The view model tests skip the UI: they create the view model in a bare
 * ViewModelStore and clear that store to see what it releases.
 */
package de.renmezo.pluggable.player.ui.full_featured

import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.locator.ServiceLocator
import de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayView
import de.renmezo.pluggable.player.ui.watchnext.WatchNextRecommendationOverlayViewInjector
import de.renmezo.pluggable.player.ui.controls.BaseControlsView
import de.renmezo.pluggable.player.ui.controls.ControlsContainerView
import de.renmezo.pluggable.player.ui.controls.ControlsViewFactory
import de.renmezo.pluggable.player.ui.controls.ControlsViewInjector
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.catalog2.VibrantColor
import app.connectivity.ConnectivityState
import app.connectivity.model.ConnectivityType
import app.legacy.navigation.LegacyAuthEvent
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.orientation2.OrientationSensor
import app.orientation2.ScreenModeViewModel
import app.orientation2.WindowState
import app.playback.resume.FullFeaturedPlayerAction
import app.playback.resume.FullFeaturedPlayerConfig
import app.playback.resume.FullFeaturedPlayerState
import app.player2.ExtraMetadata
import app.player2.PlaybackConfig
import app.prefs.AppPreferences
import app.teaser2.VasId
import app.ui.NavigationHelper
import app.ui.binding.FragmentMediaPlayerBinding
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.mobile.fsk.NotOldEnoughView
import de.ixviren.mobile.fsk.NotOldEnoughViewInjector
import de.ixviren.mobile.fsk.PinSettingsView
import de.ixviren.mobile.fsk.PinSettingsViewInjector
import de.renmezo.pluggable.player.ui.player.PlayerAction
import de.renmezo.pluggable.player.ui.player.PlayerComponent
import de.renmezo.pluggable.player.ui.player.PlayerView
import de.renmezo.pluggable.player.ui.player.PlayerViewInjector
import de.renmezo.pluggable.player.ui.player.PlayerViewState
import de.renmezo.pluggable.player.ui.player.PlayerViewStateProvider
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.BaseTrackingEvent
import device2.DeviceType
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import orientation.RequestedOrientation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import playback.FullFeaturedPlayerInteractor
import java.lang.reflect.Proxy

/**
 * fragment_media_player through its binding: the full-featured player view with the player's PlayerView and the FSK
 * overlays, its view model (made by the hosting fragment, as MediaPlayerFragment's viewModels() does) and the rules
 * of that view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullFeaturedPlayerViewTest {

    /** The interactor double: keeps the actions it is sent; a test pushes its states. */
    class RecordingInteractor : FullFeaturedPlayerInteractor {
        /**
         * Actions are kept in the order received. Tests read them by index and check the total
         * size to prove nothing extra was sent.
         */
        val actions = mutableListOf<FullFeaturedPlayerAction>()
        /**
         * A PublishSubject replays nothing, so a state only reaches the subscribers already
         * present when it is pushed.
         */
        val states: PublishSubject<FullFeaturedPlayerState> = PublishSubject.create()
        /**
         * Counted so tests can check that the view model connects and disconnects exactly once.
         */
        var connected = 0
        var disconnected = 0
        override fun connect() { connected++ }
        override fun disconnect() { disconnected++ }
        override fun accept(t: FullFeaturedPlayerAction) { actions += t }
        override fun asObservable(): Observable<FullFeaturedPlayerState> = states
        /**
         * Both stream methods return the same subject and ignore the upstream, so actions arriving
         * that way are not recorded; only accept adds to actions.
         */
        override fun apply(upstream: Observable<FullFeaturedPlayerAction>): ObservableSource<FullFeaturedPlayerState> = states
    }

    private class Presenter : PlayerViewStateProvider {
        val intents = mutableListOf<PlayerAction>()
        override val state: LiveData<PlayerViewState> = MutableLiveData()
        override val stateSubject: Observable<PlayerViewState> = PublishSubject.create()
        override val isFullscreen = false
        override val isMobileDataAllowed = false
        override fun sendIntent(intent: PlayerAction) { intents += intent }
        override fun setFullscreen(isFullscreen: Boolean) = Unit
        override fun setMobileDataAllowed(isMobileDataAllowed: Boolean) = Unit
        override fun setWifiSwitchPending(wifiSwitchPending: Boolean) = Unit
    }

    class Deps {
        val interactor = RecordingInteractor()
        /**
         * Typed as the interface and shared: the host and the component both return this instance,
         * which the view model test checks with assertSame.
         */
        val presenter: PlayerViewStateProvider = Presenter()
        /**
         * A real screen-mode view model over the application's orientation sensor, whose window
         * state one test reads.
         */
        val windowInteractor = ScreenModeViewModel(OrientationSensor(RuntimeEnvironment.getApplication()), DeviceType.PHONE)
        var componentDisposed = 0
        /**
         * An empty disposable whose isDisposed turns true once it is disposed, which lets a test
         * see the view model release it when cleared.
         */
        val resumeWriter = Disposables.empty()
        /**
         * Mutable so a test can change the preference and the connection after the view model
         * exists; the doubles below read these fields whenever they are called.
         */
        var mobileDataEnabled = true
        var connection = ConnectivityType.Wifi
        val component = object : PlayerComponent {
            override val viewStateProvider get() = presenter
            override val playerWindowInteractor get() = windowInteractor
            override fun dispose() { componentDisposed++ }
        }
        /**
         * Answers only isMobileDataEnabled. Any other preference the view model asks for throws
         * UnsupportedOperationException carrying the method name, so an unexpected read fails
         * loudly.
         */
        val preferences = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { _, method, _ ->
            if (method.name == "isMobileDataEnabled") mobileDataEnabled else throw UnsupportedOperationException(method.name)
        } as AppPreferences
        val connectivity = object : ConnectivityState {
            override val currentType get() = connection
            // observe captures the connection when it is called and emits it once, so a
            // subscription made earlier never sees later changes. currentType reads the field anew
            // each time.
            override fun observe(): Observable<ConnectivityType> = Observable.just(connection)
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FullFeaturedPlayerViewModel(component, interactor, resumeWriter, preferences, connectivity) as T
        }
    }

    /** The player's host: hands out the player view model (PlayerView) and makes the full-featured one. */
    class HostFragment : Fragment(), PlayerViewStateProvider.Factory {
        /**
         * Each host instance gets its own Deps. The nav host creates the fragment itself, so tests
         * reach the doubles through host.deps.
         */
        val deps = Deps()
        lateinit var binding: FragmentMediaPlayerBinding
        override val presenter: PlayerViewStateProvider get() = deps.presenter
        /**
         * Makes view model lookups through this fragment, including ViewModelProvider(host) in a
         * test, use the Deps factory.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = deps.factory

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // the app's injectable fragments inflate through a context that wraps the fragment
            val wrapped = inflater.cloneInContext(cx.g_2.FragmentContextWrapper(requireContext(), this))
            // Inflated without attaching to the parent; the fragment manager adds the returned
            // root itself.
            binding = FragmentMediaPlayerBinding.inflate(wrapped, container, false)
            // Set after inflation, so the inner PlayerView ends up with this fragment's child
            // manager.
            binding.playerView.playerView.fragmentManager = childFragmentManager
            return binding.root
        }
    }

    /**
     * An injecting activity, as the app's activities are: the FSK overlays and the player views inject themselves from
     * its component (the overlays' members are not used here).
     */
    class InjectingActivity : FragmentActivity(), fx.b_2<Any> {
        /**
         * One object serves as every injector the inflated views ask for; the two FSK overlay
         * injections do nothing.
         */
        private val component = object : PinSettingsViewInjector, NotOldEnoughViewInjector, FullFeaturedPlayerViewInjector, PlayerViewInjector,
            ControlsViewInjector,
            WatchNextRecommendationOverlayViewInjector {
            override fun injectPinSettingsView(view: PinSettingsView) = Unit
            override fun injectNotOldEnoughView(view: NotOldEnoughView) = Unit
            // as the app's activity component injects it
            override fun injectFullFeaturedPlayerView(fullFeaturedPlayerView: FullFeaturedPlayerView) {
                // The accessor is built over the same manager in which hostedPlayer makes the nav
                // host the primary navigation fragment.
                fullFeaturedPlayerView.primaryNavigationFragmentAccessor = NavigationHelper(supportFragmentManager)
            }
            override fun injectPlayerView(playerView: PlayerView) {
                playerView.fragmentManager = supportFragmentManager
            }
            override fun injectControlsView(view: BaseControlsView) {
                // Only the container gets a navigation accessor and a fresh ControlsViewFactory;
                // other controls views are left as they are.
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

    /** The host as the current destination of a nav host, as the media player screen is in the app. */
    private fun hostedPlayer(): HostFragment {
        val activity = Robolectric.buildActivity(InjectingActivity::class.java).setup().get()
        // Set after setup but before any fragment inflates, so the player layout is themed.
        activity.setTheme(R.style.AppTheme)
        val navHost = NavHostFragment()
        // commitNow makes the nav host and its controller exist before the graph is set on the
        // next line, and the nav host becomes the activity's primary navigation fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        // Setting the graph navigates to its start destination, so a HostFragment is created as
        // the player destination.
        navHost.navController.graph = navHost.navController.createGraph(startDestination = "player") {
            fragment<HostFragment>("player")
        }
        // Lets the navigation's fragment transaction and anything it posts run, so the host's view
        // and binding exist by the time this returns.
        ShadowLooper.idleMainLooper()
        // The navigator makes the destination fragment the primary navigation fragment of the nav
        // host's child manager, which is how the host is found.
        return navHost.childFragmentManager.primaryNavigationFragment as HostFragment
    }

    @Test
    fun theBindingInflatesAndBindsThePlayerWithItsViewsAndTheLayoutWithoutItFails() {
        val host = hostedPlayer()
        val binding = host.binding
        assertTrue(binding.root is FrameLayout)
        // The binding's playerView is the same view found under player_view in the root.
        assertSame(binding.playerView, binding.root.findViewById(R.id.player_view))
        val view = binding.playerView
        // The inner PlayerView sits under pp_player_view inside the full-featured view.
        assertSame(view.findViewById<PlayerView>(R.id.pp_player_view), view.playerView)
        assertTrue(view.findViewById<View>(R.id.embedded_pin_settings_view) is PinSettingsView)
        assertTrue(view.findViewById<View>(R.id.embedded_not_old_enough_view) is NotOldEnoughView)
        // the player view's controls visibility is the full-featured view's
        assertSame(view.playerView.controlsVisibilityLiveData, view.controlsVisibilityLiveData)

        try {
            // Binding an empty FrameLayout must throw a NullPointerException whose message names
            // the missing view by its full resource name, package:id/name.
            FragmentMediaPlayerBinding.bind(FrameLayout(host.requireContext()))
            fail("a layout without the player view must not bind")
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: de.renmezo.prirodor:id/player_view", e.message)
        }
    }

    @Test
    fun thePlayerIsShownOnlyOnTheLoadingAndPlayerScreensAndAnOrientationRequestIsKept() {
        val host = hostedPlayer()
        val deps = host.deps
        val view = host.binding.playerView
        // attached, the view made its view model: full screen, interactor connected
        assertEquals(1, deps.interactor.connected)
        // blockingFirst blocks the test thread until the window interactor emits, so it would hang
        // if no state ever came.
        assertEquals(WindowState(WindowState.ScreenMode.FullScreenMode), deps.windowInteractor.asObservable().blockingFirst())

        deps.interactor.states.onNext(FullFeaturedPlayerState(screen = FullFeaturedPlayerState.Screen.IdleScreen))
        // Each state is followed by idling the main looper, so whatever the state change posts to
        // the main thread has run before visibility is read.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, view.playerView.visibility)
        deps.interactor.states.onNext(FullFeaturedPlayerState(screen = FullFeaturedPlayerState.Screen.LoadingScreen))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view.playerView.visibility)
        deps.interactor.states.onNext(FullFeaturedPlayerState(screen = FullFeaturedPlayerState.Screen.IdleScreen))
        ShadowLooper.idleMainLooper()
        // Idle hides the player, loading shows it and idle hides it again, so visibility follows
        // every state, not just the first one.
        assertEquals(View.GONE, view.playerView.visibility)
        deps.interactor.states.onNext(FullFeaturedPlayerState(screen = FullFeaturedPlayerState.Screen.Player()))
        ShadowLooper.idleMainLooper()
        // The player screen shows it as well.
        assertEquals(View.VISIBLE, view.playerView.visibility)

        // the player's orientation request is kept in the view model (no AppCompatActivity here to apply it)
        view.playerView.onRequestOrientationListener!!.onRequestOrientation(RequestedOrientation.LandscapeOrientation)
        // ViewModelProvider(host) returns the instance already held in the host's store, so the
        // pending action read here is the one the listener set.
        val viewModel = ViewModelProvider(host)[FullFeaturedPlayerViewModel::class.java]
        assertEquals(RequestedOrientation.LandscapeOrientation, viewModel.getPendingAction())
    }

    /**
     * A tracking event with only a name, handed over by the Initialize supplier.
     */
    private class Requested : BaseTrackingEvent() {
        override fun getName() = "video requested"
    }

    @Test
    fun theViewModelLoadsOnceResetsAfterItsOwnSignInAndReleasesEverythingWhenCleared() {
        val deps = Deps()
        // A bare store with no fragment or view, so only the view model's own behaviour is tested;
        // clearing it later runs onCleared.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, deps.factory)[FullFeaturedPlayerViewModel::class.java]
        assertSame(deps.presenter, viewModel.viewStateProvider)
        // Creating the view model connects the interactor once, before any intent arrives.
        assertEquals(1, deps.interactor.connected)

        val config = FullFeaturedPlayerConfig(PlaybackConfig(VasId.ofVod("a1")))
        val metadata = ExtraMetadata(VibrantColor(0), assetId = "a1")
        // One Initialize sends three actions in a fixed order: metadata, then config, then the
        // tracking event.
        viewModel.handleIntent(FullFeaturedAction.Initialize({ config }, { metadata }, { Requested() }))
        assertEquals(3, deps.interactor.actions.size)
        assertEquals(FullFeaturedPlayerAction.SetExtraMetadata(metadata), deps.interactor.actions[0])
        assertEquals(FullFeaturedPlayerAction.SetConfig(config), deps.interactor.actions[1])
        assertTrue(deps.interactor.actions[2] is FullFeaturedPlayerAction.SetTrackingEvent)
        // a second load (a recreated view) is ignored: its suppliers are never called
        viewModel.handleIntent(FullFeaturedAction.Initialize({ fail(); config }, { fail(); metadata }, { fail(); Requested() }))
        assertEquals(3, deps.interactor.actions.size)

        // only a completed sign-in started from the media player resets the player
        fun signIn(result: NavigationResult, entry: AuthEntryPoint) =
            LegacyAuthEventBus.subject.onNext(LegacyAuthEvent(result, entry, AuthFragmentEntryPoint.values().first(), null, null))
        signIn(NavigationResult.Dismissed, AuthEntryPoint.MEDIA_PLAYER_FRAGMENT)
        signIn(NavigationResult.Completed, AuthEntryPoint.DETAILS)
        // Neither a dismissed sign-in from the player nor a completed one from details adds an
        // action.
        assertEquals(3, deps.interactor.actions.size)
        signIn(NavigationResult.Completed, AuthEntryPoint.MEDIA_PLAYER_FRAGMENT)
        // A completed sign-in from the media player appends Reset as the fourth action.
        assertEquals(FullFeaturedPlayerAction.Reset, deps.interactor.actions.last())

        // cleared: no more states or sign-ins reach it, the interactor is disconnected, the rest released
        store.clear()
        // Each release happens exactly once: one disconnect, one component dispose and the resume
        // writer disposed.
        assertEquals(1, deps.interactor.disconnected)
        assertEquals(1, deps.componentDisposed)
        assertTrue(deps.resumeWriter.isDisposed)
        deps.interactor.states.onNext(FullFeaturedPlayerState(screen = FullFeaturedPlayerState.Screen.LoadingScreen))
        // No state was pushed before clearing, so a null viewState here shows that the loading
        // state pushed afterwards was not taken up.
        assertEquals(null, viewModel.viewState.value)
        signIn(NavigationResult.Completed, AuthEntryPoint.MEDIA_PLAYER_FRAGMENT)
        // The count stays at 4, with the earlier Reset still the last action.
        assertEquals(4, deps.interactor.actions.size)
    }

    @Test
    fun withoutARequestedEventNoneIsSentAndStreamingIsFlaggedOnlyOnMobileWithMobileDataOff() {
        val deps = Deps()
        val viewModel = ViewModelProvider(ViewModelStore(), deps.factory)[FullFeaturedPlayerViewModel::class.java]
        val config = FullFeaturedPlayerConfig(PlaybackConfig(VasId.ofVod("a1")))
        // When the tracking supplier returns null, only two actions are sent, with SetConfig last
        // and no tracking event.
        viewModel.handleIntent(FullFeaturedAction.Initialize({ config }, { ExtraMetadata(VibrantColor(0)) }, { null }))
        assertEquals(2, deps.interactor.actions.size)
        assertEquals(FullFeaturedPlayerAction.SetConfig(config), deps.interactor.actions.last())

        // Preference and connection are read at call time, so changing the doubles between calls
        // is enough. Mobile with data off gives true, mobile with data on gives false, and Wi-Fi
        // with data off gives false.
        deps.mobileDataEnabled = false; deps.connection = ConnectivityType.MobileLTE
        assertTrue(viewModel.isStreamingAllowed())
        deps.mobileDataEnabled = true
        assertFalse(viewModel.isStreamingAllowed())
        deps.mobileDataEnabled = false; deps.connection = ConnectivityType.Wifi
        assertFalse(viewModel.isStreamingAllowed())
    }
}

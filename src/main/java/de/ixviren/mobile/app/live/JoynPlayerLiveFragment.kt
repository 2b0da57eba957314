/*
 * Hosts a live player as a Compose view backed by a LivePlayer view model that is built for one
 * fixed live stream. Hardware key events travel through a buffered channel into composition, where
 * a remote-control mapper turns them into view model actions. Player interactions are routed to
 * navigation or the browser. Browser errors and cast state are collected only while the view
 * lifecycle is active. Playback starts on resume and stops on pause, and a PIN setup state
 * replaces the player with a PIN screen.
 */
package de.ixviren.mobile.app.live

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import backpress.BackPressListener
import browser.BrowserErrorEvent
import browser.BrowserProvider
import browser.UriConsumer
import app.cast.dialog.DialogStateObserver
import chromecast2.ChromecastActiveSource
import chromecast2.ChromecastView
import chromecast.isConnectingOrConnected
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import de.ixviren.legacy.navigation.JoynPlayerContentType
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiState
import de.renmezo.prirodor.R
import featureflags.FeatureFlags
import flags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.legacy.navigation.NavigationController
import orientation.RequestedOrientation
import app.player.KeyEventHandler
import app.player.PinSetupView
import app.player.RemoteControlMapper
import app.player.ui.FeatureTogglesState
import playerconfig.localPlayerConfig
import coreflags.CoreFeatureFlag as PlayerFeatureFlag
import player.mobile.MediaRouteDialogHolder
import player.mobile.ViewWindowInsetObserver
import playerscreen.adState
import playerscreen.playerRoot
import viewlifecycle.launchInViewLifecycle

/**
 * Fragment for the new mobile live player.
 */
@AndroidEntryPoint
class JoynPlayerLiveFragment : LiveHiltFragment(), KeyEventHandler, BackPressListener {

    @Inject
    lateinit var bottomNavController: BottomNavController
    @Inject
    lateinit var navigator: NavigationController
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var browser: UriConsumer
    @Inject
    lateinit var chromecastInteractor: ChromecastView
    @Inject
    lateinit var browserErrorEvents: BrowserProvider
    @Inject
    lateinit var mediaRouteButtonVisibility: ChromecastActiveSource

    /**
     * The assisted factory runs through the Hilt creation callback, so every instance of this
     * fragment is created for the same stream id with Live type.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val viewModel: LivePlayer by viewModels<LivePlayer>(extrasProducer = {
        defaultViewModelCreationExtras.withCreationCallback<LivePlayer.LivePlayerFactory> { factory ->
            factory.create(
                JoynPlayerData(
                    streamId = "daserste-de-hd",
                    type = JoynPlayerContentType.Live
                )
            )
        }
    })

    /**
     * The channel decouples the synchronous key callback from composition, so events sent before
     * the collector starts wait in the buffer. receiveAsFlow hands each event to one collector
     * only.
     */
    private val keyEvents = Channel<KeyEvent>(Channel.BUFFERED)

    private fun collectBrowserErrors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so no toast is shown while the view is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                browserErrorEvents.browsers.collect { browser ->
                    when (browser) {
                        is BrowserErrorEvent.MissingBrowser -> {
                            // This is only reached while the view is started, so requireActivity
                            // has an attached activity here.
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.error_unsupported_browser_toast), Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeping the lambda in a property gives playerRoot the same instance on every recomposition.
     */
    private val interactionHandler: (PlayerInteraction) -> Unit = {
        handleInteraction(it)
    }

    private fun handleInteraction(interaction: PlayerInteraction) {
        // Only ClosePlayer and OpenAdUrl have an effect. The other interactions are accepted and
        // ignored.
        when (interaction) {
            PlayerInteraction.ClosePlayer -> {
                navigator.popToRoot(findNavController())
            }
            is PlayerInteraction.ShowRegWall -> {
                // no-op
            }
            is PlayerInteraction.ShowPinEntry -> {
                // no-op
            }
            PlayerInteraction.SetOrientation -> {
                // no-op
            }
            is PlayerInteraction.OpenAdUrl -> {
                // Uri.parse does not validate, so a malformed ad url still reaches the browser
                // consumer.
                browser.accept(Uri.parse(interaction.url))
            }
        }
    }

    private fun observeChromecastState() {
        // Each cast-state emission triggers a fresh isConnectingOrConnected query, and the emitted
        // state itself is discarded.
        val isRunning: Flow<Boolean> = chromecastInteractor.observeCastState().asFlow()
            .map { isConnectingOrConnected(chromecastInteractor) }
        // Keeps the cast state collected while the view is alive; the values are not used here
        this.launchInViewLifecycle {
            isRunning.collect { }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // send is suspending, so it runs in a coroutine. The event is therefore queued after this
        // method has already returned.
        lifecycleScope.launch {
            keyEvents.send(event)
        }

        // We just observe key events and don't consume them in composition
        return false
    }

    override fun onBackPressed(): Boolean {
        // Back selects the HOME tab instead of popping this screen.
        bottomNavController.selectMenu(BottomNavMenu.HOME)
        // indicates that the event is handled and shouldn't bubble up
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            val windowInsetsObserver = ViewWindowInsetObserver(this)
            val windowInsets = windowInsetsObserver.observeInsets()
            // This is called during view creation, so a new collection starts for each new view.
            observeChromecastState()

            setContent {
                CompositionLocalProvider(
                    MediaRouteDialogHolder.dialogFactory provides DialogStateObserver(),
                    localPlayerConfig provides FeatureTogglesState(
                        showDebugOverlay = featureFlags.isEnabled(PlayerFeatureFlag.ENABLE_SHOW_NEW_PLAYER_DEBUG_MARKER),
                        isNewPlayer = featureFlags.isEnabled(FeatureFlag.NEW_PLAYER),
                        showDownloadProgressEvents = false,
                    ),
                    adState provides windowInsets
                ) {
                    // Reading the collected state makes the content recompose whenever the view
                    // model emits.
                    val playerUiState = viewModel.uiStateFlow.collectAsState().value

                    // While in this state, the orientation reset runs on each recomposition, and
                    // the key event effect below leaves composition.
                    if (playerUiState is PlayerUiState.RequiredAction.DorteDex.PinSetup) {
                        RequestedOrientation.UnspecifiedOrientation.applyOrientation(requireActivity())
                        PinSetupView {
                            requireActivity().onBackPressed()
                        }
                    } else {

                        // The key never changes, so the effect starts once per entry into this
                        // branch. Switching to PinSetup cancels it, and key events then wait in
                        // the buffer until it restarts.
                        LaunchedEffect(keyEvents) {
                            keyEvents.receiveAsFlow().collect { keyEvent ->
                                RemoteControlMapper.toRemoteControlInput(viewModel.uiStateFlow.value, keyEvent)?.let {
                                    viewModel.dispatchUiAction(it)
                                }
                            }
                        }

                        // The value stays false until the first emission, so the cast button
                        // starts hidden.
                        val isMediaRouteButtonVisible =
                            mediaRouteButtonVisibility.observeActive().collectAsState(false).value

                        playerRoot(
                            viewModel = viewModel,
                            showChromecastButton = isMediaRouteButtonVisible,
                            interactionHandler = interactionHandler
                        )
                    }
                }
            }
        }.also {
            // Browser-error collection is started only after the view has been built.
            collectBrowserErrors()
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume, so backgrounding the app stops live TV and returning restarts
        // it.
        viewModel.stopLiveTv()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startOrRestartLiveTv()
    }
}

/*
 * Hosts a live player in a fragment whose Compose content shows either the player or an
 * unavailable screen, depending on the view model's state. Collaborators come from the injector by
 * qualifier, and the view model is built from fixed channel data. Key events from the host are
 * queued in a channel in dispatchKeyEvent. They are turned into view model actions only while the
 * player branch is composed. Player interactions lead to back navigation or the browser, and
 * resume and pause are passed on to the view model.
 */
package de.renmezo.playerpluggable.testapp.live

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import browser.Browser

import chromecast.ChromecastInteractor
import chromecast.isConnected

import compose.HostViewController
import compose.LocalHostController
import compose.LocalModalButtonsVisibilityModel
import compose.LocalRoundedButtonsVisibilityModel
import compose.RoundedButtonsVisibilityModel

import config.AppConfig
import config.currentDevice
import config.isTelevision

import content.ContentType

import de.renmezo.pluggable.core.di.SettingsBaseFragment
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.prirodor.R

import di.ClassQualifier
import di.FactoryQualifier
import di.Injector

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import liveplayer.LivePlayerScreen

import navigation.Navigator
import navigation.Screen
import navigation.ScreenOpener

import player.JoynPlayerLiveViewModel

import playerstate.PlayerInteraction
import playerstate.PlayerState

import screen.ContentScreen

import systemui.SystemUiMode

import toggles.ToggleRouter

import tv.KeyEventHandler
import tv.KeyEventMapper
import tv.LiveUnavailableScreen

import ui.ModalButtonsVisibilityModel

class JoynPlayerLiveFragment :
    SettingsBaseFragment(),
    KeyEventHandler,
    ContentScreen {
    /**
     * Used only by onBackKeyPressed, which opens the home screen.
     */
    private val homeScreenOpener: ScreenOpener<Screen.Home> by injector.inject(
        Injector.Request(ClassQualifier(ScreenOpener::class.java, "homeScreenOpener"), Unit)
    )

    // The view model is created with the data of the channel that is played.
    private val viewModel: JoynPlayerLiveViewModel by injector.inject(
        Injector.Request(
            FactoryQualifier(Lazy::class.java, JoynPlayerLiveViewModel::class.java, null),
            lazy { JoynPlayerData("daserste-de-hd", ContentType.Live) }
        )
    )
    private val navigator: Navigator by injector.inject(
        Injector.Request(ClassQualifier(Navigator::class.java, null), Unit)
    )
    private val appConfig: AppConfig by injector.inject(
        Injector.Request(ClassQualifier(AppConfig::class.java, null), Unit)
    )
    private val toggleRouter: ToggleRouter by injector.inject(
        Injector.Request(ClassQualifier(ToggleRouter::class.java, null), Unit)
    )
    private val browser: Browser by injector.inject(
        Injector.Request(ClassQualifier(Browser::class.java, null), Unit)
    )
    /**
     * Buffered so key events sent before the collector starts wait in the queue. Once the buffer
     * is full, each launched send suspends until the collector drains it.
     */
    private val keyEvents = Channel<KeyEvent>(Channel.BUFFERED)
    private val chromecastInteractor: ChromecastInteractor by injector.inject(
        Injector.Request(ClassQualifier(ChromecastInteractor::class.java, null), Unit)
    )
    /**
     * Only Close and OpenUrl have an effect: Close navigates back through the nav controller, and
     * OpenUrl parses the URL and opens it in the browser. Every other interaction is ignored.
     */
    private val interactionHandler: (PlayerInteraction) -> Unit = { interaction ->
        when (interaction) {
            PlayerInteraction.Close -> navigator.navigateBack(findNavController())
            is PlayerInteraction.PlayerEvent -> Unit
            is PlayerInteraction.ControlEvent -> Unit
            PlayerInteraction.Refresh -> Unit
            is PlayerInteraction.OpenUrl -> browser.open(Uri.parse(interaction.url))
            else -> Unit
        }
    }

    /**
     * Always opens the home screen and returns true to report the key as handled.
     */
    override fun onBackKeyPressed(): Boolean {
        homeScreenOpener.open(Screen.Home)
        return true
    }

    /**
     * Returns false, so the event is not reported as handled here. The send runs later in the
     * lifecycle scope, so the event is mapped against whatever state holds when the collector
     * receives it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        lifecycleScope.launch { keyEvents.send(event) }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(inflater.context)
        val modalButtonsVisibilityModel = ModalButtonsVisibilityModel()
        var showBack = false
        val hostController = HostViewController(composeView).create()

        composeView.setContent {
            // On a television, both navigation flags are false whatever the toggles say. The hide
            // delay flag needs the config not to disable it and its toggle to be enabled.
            CompositionLocalProvider(
                LocalModalButtonsVisibilityModel provides modalButtonsVisibilityModel,
                LocalRoundedButtonsVisibilityModel provides RoundedButtonsVisibilityModel(
                    !isTelevision(currentDevice()) && toggleRouter.isLargeNavigationEnabled(),
                    !isTelevision(currentDevice()) && toggleRouter.isCompactNavigationEnabled(),
                    !appConfig.isNavigationHideDelayDisabled() &&
                        toggleRouter.isEnabled(R.id.toggle_large_navigation_hide_delay),
                ),
                LocalHostController provides hostController
            ) {
                val viewState = viewModel.state.collectAsState().value
                // A restricted access error swaps the player for the unavailable screen and resets
                // the system UI mode. Its back action goes through the activity's back handling.
                if (viewState is PlayerState.Error.Access.Restricted) {
                    SystemUiMode.Default.applyTo(requireActivity())
                    LiveUnavailableScreen(graph) { requireActivity().onBackPressed() }
                } else {
                    // Keyed on the channel, so one collector runs while this branch stays
                    // composed. It is cancelled when the state becomes Restricted, and queued
                    // events then wait until the player branch returns.
                    LaunchedEffect(keyEvents) {
                        keyEvents.receiveAsFlow().collect { keyEvent ->
                            val action = KeyEventMapper.map(viewModel.state.value, keyEvent)
                            // Keys that the mapper cannot map to an action for the current state
                            // give null and are dropped.
                            if (action != null) {
                                viewModel.dispatch(action)
                            }
                        }
                    }

                    // The Chromecast and root-back lambdas are passed rather than values, so the
                    // screen reads them whenever it calls them.
                    LivePlayerScreen(
                        viewModel = viewModel,
                        isChromecastConnected = { chromecastInteractor.isConnected() },
                        isRootBack = { showBack },
                        closeLiveScreen = ::closeLiveScreen,
                        handleInteraction = interactionHandler,
                    )
                }
            }
        }
        return composeView
    }

    private fun closeLiveScreen() {

    }

    override fun onResume() {
        super.onResume()
        // Called after super, so the view model resumes once the fragment itself has resumed.
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Called after super, mirroring onResume.
        viewModel.onPause()
    }
}

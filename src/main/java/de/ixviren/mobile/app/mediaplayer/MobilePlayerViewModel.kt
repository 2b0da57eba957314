/*
 * Runs the mobile player screen on top of JsPlayerViewModel. Construction turns on every log
 * category and starts playback only when a user token exists. It then subscribes, in
 * viewModelScope, to asset changes, auth repository events and legacy login results. A completed
 * login arms a flag that handleLoginResult later consumes to resume playback. setCurrentAsset
 * records the asset that onCleared releases.
 */
package de.ixviren.mobile.app.mediaplayer

import android.app.Application
import androidx.lifecycle.viewModelScope
import analytics4.JsPlayerViewModel
import app.core.app.LogConfigBuilder
import app.legacy.navigation.LegacyAuthEventBus
import app.legacy.navigation.NavigationResult
import app.player.PlaybackControlsProvider
import auth.AuthRepository
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayableAsset
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerInteraction
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import player.state.AssetStateHolder

class MobilePlayerViewModel(
    application: Application,
    private val joynPipButtonControl: PlaybackControlsProvider,
    mobilePlayerDependenciesProvider: PlayerEnvironment,
    private val mediaManager: AssetStateHolder,
    private val authManager: AuthRepository
) : JsPlayerViewModel(application, mobilePlayerDependenciesProvider, hasClipModule = true) {
    /**
     * A Completed login result for NEW_PLAYER_FRAGMENT sets this, and handleLoginResult's
     * coroutine clears it when it finishes. Writes go through mutex.
     */
    private var awaitingLogin: Boolean = false
    private val mutex = Mutex()

    /**
     * Starts false and is set to true only when the login flow is dismissed.
     */
    private val mutableInPip: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val inPip: StateFlow<Boolean> = mutableInPip

    init {
        LogConfigBuilder.configure(
            tracing = true,
            network = true,
            storage = true,
            ui = true,
            analytics = true,
            playback = true
        )
        // Without a token, start() is skipped and an InitPlayerError of type UserTokenError is
        // emitted instead.
        if (dependencies.streamProvider.invoke().userToken != null) {
            start()
        } else {
            sendEvent(
                PlayerEvent.InitPlayerError(
                    IllegalStateException("Empty initial UserToken!"),
                    InitErrorType.UserTokenError,
                    "UserToken is empty when we try to play the content"
                )
            )
        }

        viewModelScope.launch {
            // drop(1) skips the first value received, so only later asset changes react.
            // collectLatest cancels handling of an older asset when a newer one arrives. Any asset
            // that is not Vod closes the player.
            mediaManager.assetState
                .drop(1)
                .collectLatest { asset ->
                    if (asset is PlayableAsset.Vod) {
                        playAsset(asset)
                    } else {
                        eventBus.sendInteraction(PlayerInteraction.ClosePlayer)
                    }
                }
        }

        viewModelScope.launch {
            // Every auth repository event closes the player, whatever it contains.
            authManager.observeEvents().collectLatest {
                eventBus.sendInteraction(PlayerInteraction.ClosePlayer)
            }
        }

        LegacyAuthEventBus.instance.subject.asFlow()
            .onEach {
                // Results from other entry points are ignored. Completed only arms awaitingLogin,
                // while Dismissed closes the player and sets inPip to true.
                if (it.entryPoint != AuthEntryPoint.NEW_PLAYER_FRAGMENT) return@onEach
                if (it.result is NavigationResult.Completed) {
                    mutex.withLock {
                        awaitingLogin = true
                    }
                } else if (it.result is NavigationResult.Dismissed) {
                    eventBus.sendInteraction(PlayerInteraction.ClosePlayer)
                    mutableInPip.update { true }
                }
            }
            .launchIn(viewModelScope)

        // Binds the PiP controls provider to uiStateFlow and publishUiAction as soon as the view
        // model is built.
        bindUi(viewModelScope, uiStateFlow, ::publishUiAction)
    }

    val pipRemoteActions get() = joynPipButtonControl.remoteActions()
    private var currentAsset: PlayableAsset.VodPlayableAsset? = null

    override fun onCleared() {
        super.onCleared()

        // currentAsset stays null unless setCurrentAsset was called.
        mediaManager.clearAsset(currentAsset)
    }

    fun bindUi(
        scope: CoroutineScope,
        playerUiState: StateFlow<PlayerUiState>,
        publishUiAction: (PlayerUiAction) -> Unit
    ) {
        joynPipButtonControl.bind(scope, playerUiState, publishUiAction)
    }

    fun setCurrentAsset(asset: PlayableAsset.VodPlayableAsset) {
        currentAsset = asset
        mediaManager.setAsset(asset)
    }

    fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        joynPipButtonControl.onPipModeChanged(isInPictureInPictureMode)
    }

    fun handleLoginResult() {
        if (awaitingLogin) {
            viewModelScope.launch {
                // The orientation interaction is sent first. The token is then read again, since
                // the init check ran before the login.
                eventBus.sendInteraction(PlayerInteraction.SetOrientation)
                val token = dependencies.streamProvider.invoke().userToken
                if (token != null) {
                    eventBus.sendUiAction(PlayerUiAction.StateChange.NotifyUserLoggedIn(token))
                } else {
                    eventBus.sendEvent(
                        PlayerEvent.InitPlayerError(
                            IllegalStateException("Empty UserToken!"),
                            InitErrorType.UserTokenError,
                            "UserToken is empty when we try to play the content after successful login!"
                        )
                    )
                }
                // The flag is cleared only after the token has been handled.
                mutex.withLock { awaitingLogin = false }
            }
        }
    }
}

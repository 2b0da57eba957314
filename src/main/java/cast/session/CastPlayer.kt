/*
 * Turns player actions into commands on a remote player and starts content loads in the given
 * coroutine scope. Dispatch sends each action either to a direct remote-player call or to one of
 * four load paths. The load paths differ in which loader call they use and in how they handle
 * errors. Every load path first cancels the previous load job and pauses playback, then keeps the
 * new job in one shared field. Two collectors started at construction reload content when
 * connected playback ends and stop playback when the user session reports it is unavailable.
 */
package cast.session

import android.content.Context
import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteDialogFactory
import app.cast.metadata.ContentLoader
import app.cast.metadata.ErrorMapper
import app.cast.metadata.LoadContentResult
import app.cast.metadata.RemotePlayer
import app.subscription.UserSessionManager
import cast.button.CastMenuUtils
import cast.player.BrandedCover
import cast.player.CastController
import cast.player.CastState
import cast.player.CompilationQueryAdapter
import cast.player.Ignore
import cast.player.Play
import cast.player.PlaybackState
import cast.player.PlayerAction
import cast.player.Release
import cast.player.Reset
import cast.player.SeekBackward
import cast.player.SeekForward
import cast.player.SeekTo
import cast.player.SetVolume
import cast.player.UnMute
import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError
import de.ixviren.mobile.chromecast.internal.LoadContentEntitlementError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CastPlayer(
    private val context: Context,
    private val scope: CoroutineScope,
    private val userSessionManager: UserSessionManager,
    private val dataSource: ContentLoader,
    private val stateManager: RemotePlayer,
    private val errorMapper: ErrorMapper,
) : CastController {

    /**
     * asStateFlow gives callers a read-only view of the remote player's mutable state, so they can
     * observe it but not set it.
     */
    override val state: StateFlow<CastState> = stateManager.state.asStateFlow()
    /**
     * Read again from the current state value on every access; it is true only while that value is
     * CastState.Connected.
     */
    override val isReady: Boolean
        get() = state.value is CastState.Connected

    /**
     * Holds the load launched most recently; each load path cancels it before replacing it, so at
     * most one load is tracked at a time.
     */
    private var cancelJob: Job? = null

    override fun dispatch(action: PlayerAction) {
        // Load actions are handed to coroutine launchers and all other actions go straight to the
        // remote player. SeekForward and SeekBackward both pass their amount unchanged, so the
        // caller sets its sign.
        when (action) {
            is PlayerAction.StartPlayback -> startRequest(action.request)
            is PlayerAction.SetupMediaRouterButton -> attachRouteButton(action.mediaButton, action.dialogFactory)
            is PlayerAction.SetupMediaRouterMenuButton -> attachMenuRouteButton(action.menu, action.itemId, action.dialogFactory)

            PlayerAction.StopPlayback -> stateManager.stop()
            is Play,
            is UnMute -> stateManager.play()
            is Ignore -> Unit
            is Release,
            is Reset -> stateManager.release()
            is SetVolume -> stateManager.setVolume(action.volume)
            is SeekTo -> stateManager.seekTo(action.position)
            is SeekForward -> stateManager.seekBy(action.amount)
            is SeekBackward -> stateManager.seekBy(action.amount)
            is cast.player.Stop -> stateManager.stop()
            is BrandedCover -> startPrepare(action.content)
            is CompilationQueryAdapter -> startLoadWithUrl(action.content, action.url)
        }
    }

    /**
     * Both collectors run for the lifetime of scope.
     */
    init {
        scope.launch {
            // Because StateFlow drops values equal to the current one, an unchanged Ended state
            // does not start a second reload. Each new Connected state holding Ended reloads the
            // content carried by Ended.
            state.collectLatest {
                if (it is CastState.Connected && it.playbackState is PlaybackState.Ended) {
                    startLoad(it.playbackState.content)
                }
            }
        }
        scope.launch {
            // Only a false emission acts, and it stops playback; true emissions are ignored.
            userSessionManager.observeAvailability().collect { ready ->
                if (!ready) {
                    stateManager.stop()
                }
            }
        }
    }

    private fun cancelPending() {
        // On the first load the job is null and nothing is cancelled; playback is still paused.
        cancelJob?.cancel()
        stateManager.pause()
    }

    private fun applyResult(result: LoadContentResult) {
        stateManager.load(result)
    }

    private fun reportError(identifier: PlaybackIdentifier, joynError: JoynError) {
        val error = errorMapper.mapError(identifier, joynError)
        stateManager.reportError(error)
    }

    private fun startRequest(identifier: PlaybackIdentifier) {
        cancelPending()
        cancelJob = scope.launch {
            // The value is applied only on success, and any error is mapped under the same
            // identifier the caller passed.
            val result = dataSource.loadRequest(identifier)
            if (result.isSuccess) {
                applyResult(result.value)
            }
            result.error?.let { reportError(identifier, it) }
        }
    }

    /**
     * Loads the full playback content. Entitlement errors are reported,
     * any other error stops playback.
     */
    private fun startLoad(playBackContent: PlaybackContent) {
        cancelPending()
        cancelJob = scope.launch {
            val result = dataSource.loadContent(playBackContent)
            if (result.isSuccess) {
                applyResult(result.value)
            }
            result.error?.let { error ->
                if (error is LoadContentEntitlementError) {
                    // The content is wrapped as PlaybackIdentifier.Content so the error mapper
                    // receives an identifier for it.
                    reportError(PlaybackIdentifier.Content(playBackContent), error)
                } else {
                    stateManager.stop()
                }
            }
        }
    }

    /**
     * Loads the content; every error is reported to the state manager.
     */
    private fun startPrepare(playBackContent: PlaybackContent) {
        cancelPending()
        cancelJob = scope.launch {
            // Unlike startLoad, a non-entitlement error is reported and does not stop playback.
            val result = dataSource.loadContentUnchecked(playBackContent)
            if (result.isSuccess) {
                applyResult(result.value)
            }
            result.error?.let { reportError(PlaybackIdentifier.Content(playBackContent), it) }
        }
    }

    private fun startLoadWithUrl(playBackContent: PlaybackContent, urlToLoad: String) {
        cancelPending()
        cancelJob = scope.launch {
            // The URL is passed with the content as the second argument.
            val result = dataSource.loadContentWithPin(
                playBackContent,
                urlToLoad
            )
            if (result.isSuccess) {
                applyResult(result.value)
            }
            result.error?.let { reportError(PlaybackIdentifier.Content(playBackContent), it) }
        }
    }

    private fun attachRouteButton(button: MediaRouteButton, dialogFactory: MediaRouteDialogFactory) {
        // The button is attached first, then given the dialog factory.
        CastMenuUtils.attachButton(context, button)
        button.setDialogFactory(dialogFactory)
    }

    private fun attachMenuRouteButton(menu: Menu, itemId: Int, dialogFactory: MediaRouteDialogFactory) {
        // If the menu has no item with itemId, or its action view is not a MediaRouteButton, the
        // dialog factory is not set and no error is raised.
        CastMenuUtils.attachMenuItem(context, menu, itemId)
        (menu.findItem(itemId)?.actionView as? MediaRouteButton)?.setDialogFactory(dialogFactory)
    }
}

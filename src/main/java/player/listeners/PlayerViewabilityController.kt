/*
 * Drives the ad player from player events, and tracks the current player view and a set of
 * friendly obstructions that come in as UI actions. Each source event is handled in its own
 * coroutine on the main dispatcher. A VerificationUpdate either starts an ad session or, while the
 * interactor is paused, only applies the volume. playerView and obstructions are shared state:
 * onUiAction writes them, and startAdSession reads them. So a view reference must arrive before a
 * VerificationUpdate, or the session start is silently skipped.
 */
package player.listeners

import android.view.View
import android.view.ViewGroup
import ads.AdPlayer
import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core.app.LogConfigBuilder
import player.errors2.PlayerErrorReporter
import player.events.PlayerEvent2
import player.events.PlayerEventBase
import player.events.ViewabilityEvent

class PlayerViewabilityController(
    private val omKitInteractor: AdPlayer,
    private val scope: CoroutineScope,
    private val errorReporter: PlayerErrorReporter,
    private val dispatchers: AppDispatchers,
) : PlayerEventListener {

    /**
     * Null means startAdSession does nothing. It is also cleared on Destroy and on
     * ClearPlayerViewReference.
     */
    private var playerView: View? = null
        set(value) {
            field = value
            LogConfigBuilder.enableUi().d("playerView: $value")
        }
    /**
     * Deduplicated through FriendlyObstruction.equals and hashCode. An entry counts as a duplicate
     * only when both the view and its captured parent are the same instances.
     */
    private val obstructions = HashSet<FriendlyObstruction>()

    /**
     * One handler instance is shared by every coroutine this class launches.
     */
    private val exceptionHandler = ViewabilityExceptionHandler()

    override fun onSourceEvent(event: PlayerEventBase) {
        // Uncaught exceptions from the event handling go to exceptionHandler, which reports and
        // logs them.
        scope.launch(dispatchers.mainDispatcher() + exceptionHandler) {
            when (event) {
                is ViewabilityEvent.VerificationUpdate -> {
                    LogConfigBuilder.enableUi().d(event.toString())

                    // A paused interactor only receives the volume, no new session
                    val player = if (omKitInteractor.isPaused()) null else omKitInteractor

                    // Every resource's vendor, script and parameters are passed to the interactor
                    // before startAdSession runs.
                    if (player != null) {
                        event.resources.forEach { resource ->
                            player.withVendor(
                                resource.vendor,
                                resource.javascriptResource?.value,
                                resource.verificationParameters?.value,
                            )
                        }
                        startAdSession(event.duration, event.volume)
                    } else {
                        omKitInteractor.setVolume(event.volume)
                    }
                }
                is PlayerEvent2.AdBeginEvent -> {
                    LogConfigBuilder.enableUi().d("========")
                    omKitInteractor.setAdType(event.rollName)
                }
                ViewabilityEvent.StartEvent -> {
                    LogConfigBuilder.enableUi().d("========")
                    omKitInteractor.start()
                }
                ViewabilityEvent.PauseEvent -> {
                    omKitInteractor.pause()
                }
                ViewabilityEvent.ResumeEvent -> {
                    omKitInteractor.resume()
                }
                ViewabilityEvent.MuteEvent -> {
                    omKitInteractor.release()
                }
                ViewabilityEvent.UnmuteEvent -> {
                    omKitInteractor.stop()
                }
                ViewabilityEvent.CompleteEvent -> {
                    omKitInteractor.prepare()
                }
                ViewabilityEvent.SkipEvent -> {
                    omKitInteractor.skipAd()
                }
                is ViewabilityEvent.VolumeChangeEvent -> {
                    // The event volume is a percentage scaled to a fraction, so 50 becomes 50 /
                    // 100f = 0.5f.
                    omKitInteractor.setVolume(event.volume / 100.toFloat())
                }
                ViewabilityEvent.StopEvent -> {
                    omKitInteractor.reset()
                }
                ViewabilityEvent.ExpandEvent -> {
                    omKitInteractor.close()
                }
                ViewabilityEvent.CollapseEvent -> {
                    omKitInteractor.finish()
                }
                else -> Unit
            }
        }
    }

    override fun onUiAction(uiAction: PlayerUiAction) {
        when (uiAction) {
            is PlayerUiAction.StateChange.UpdatePlayerViewReference -> {
                playerView = uiAction.playerView
            }
            is PlayerUiAction.StateChange.ClearPlayerViewReference -> {
                playerView = null
            }
            is PlayerUiAction.StateChange.AddFriendlyObstruction -> {
                val newObstruction = FriendlyObstruction(uiAction.view)

                // add returns false for a duplicate, so a repeated view is neither replaced nor
                // registered twice. A new obstruction is registered at once only if the interactor
                // reports muted; otherwise it is registered when startAdSession runs.
                if (obstructions.add(newObstruction)) {
                    if (omKitInteractor.isMuted()) newObstruction.register()
                }
            }
            is PlayerUiAction.StateChange.RemoveFriendlyObstruction -> {
                // The lookup matches by view identity only, ignoring the parent. If no entry
                // matches, nothing happens.
                obstructions.firstOrNull { it.matchesView(uiAction.view) }?.unregister()
            }
            else -> Unit
        }
    }


    override fun onEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.JsToNativePlayerEvent.Destroy -> {
                LogConfigBuilder.enableUi().d("destroy ad session")
                playerView = null
                // The view reference is cleared synchronously. The interactor call runs later, on
                // the main dispatcher.
                scope.launch(dispatchers.mainDispatcher() + exceptionHandler) {
                    omKitInteractor.start()
                }
            }
            else -> Unit
        }
    }

    private suspend fun startAdSession(duration: Float?, volume: Float?) {
        // Without a player view, no ad is loaded and no obstruction is registered.
        playerView?.let {
            try {
                omKitInteractor.loadAd(it)
            } catch (e: RuntimeException) {
                LogConfigBuilder.d(e)
                // If loadAd fails, the exception is logged and the method returns before
                // obstructions or volume are touched.
                return
            }

            // Failures here are only logged, not rethrown, so they never reach exceptionHandler.
            try {
                obstructions.forEach { obstruction ->
                    obstruction.register()
                }

                // A null volume defaults to full volume, 1.0f.
                omKitInteractor.unmute()
                    .copy()
                    .setVolume(volume ?: 1.0f)
                    .withDefaults()
                    .setDuration(duration)
            } catch (e: RuntimeException) {
                LogConfigBuilder.d(e)
            }
        }
    }

    private inner class FriendlyObstruction(private val view: View) {
        /**
         * The parent is captured once, at construction, so later reparenting of the view is not
         * reflected here.
         */
        private val parentGroup = view.parent as? ViewGroup

        /**
         * Compares by reference, not by View.equals.
         */
        fun matchesView(view: View) = this.view === view

        private fun isSameObstruction(a: FriendlyObstruction, b: FriendlyObstruction) =
            b.matchesView(a.view)

        /**
         * The parent is attached as well, when it was a ViewGroup at construction time.
         */
        fun register() {
            omKitInteractor.attachView(view)
            parentGroup?.also { omKitInteractor.attachView(it) }
        }

        fun unregister() {
            omKitInteractor.attachSurface(view)
            parentGroup?.also { omKitInteractor.attachSurface(it) }
            // Removes every entry holding this same view instance, whatever parent was captured
            // for it.
            obstructions.removeAll { isSameObstruction(this, it) }
        }

        /**
         * Uses identity of both view and parent, which matches the fields combined in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            return other is FriendlyObstruction &&
                    view === other.view &&
                    parentGroup === other.parentGroup
        }

        override fun hashCode(): Int {
            var result = view.hashCode()
            // Folds the parent's hash in with multiplier 31, using 0 when there is no parent.
            result = 31 * result + (parentGroup?.hashCode() ?: 0)
            return result
        }
    }

    private inner class ViewabilityExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Prefers the cause's message. For example, a wrapper whose cause has message
            // "timeout" is reported with "timeout". The exception's own message is used only when
            // there is no cause message.
            val message = exception.cause?.message ?: exception.message
            errorReporter.reportPlayerError(exception, message)
            LogConfigBuilder.enableUi().d(exception)
        }
    }
}

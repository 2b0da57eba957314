/*
 * Reports how the app was opened as an analytics action. Intents passed to handleIntent are
 * classified and emitted into a shared flow, and foreground transitions not preceded by a counted
 * intent are emitted as task-manager launches. A debounced collector sends only the last source of
 * a burst to the tracker. The coldBootPending flag links the two paths: handleIntent sets it, and
 * the next foreground event clears it.
 */
package app.launch

import android.content.Intent
import app.analytics.events.ActionHappened
import app.foreground.AppStateSource
import app.foreground.AppStateSource.AppState
import app.logging.Logger
import app.logging.delegateFor
import app.tracking3.IntentListener
import tracking.EventTracker
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class AppLaunchSourceTracker(
    private val scope: CoroutineScope,
    private val appLifecycleState: AppStateSource,
    private val unifiedTracker: EventTracker,
) : IntentListener {
    private val logger: Logger by delegateFor("AppLaunchSourceTracker")
    private val launchEvents: MutableSharedFlow<LaunchSource> = MutableSharedFlow()
    /**
     * True after a cold-boot, launcher or deep-link intent, so the foreground event that follows
     * is not counted a second time.
     */
    private val coldBootPending = AtomicBoolean(false)

    init {
        scope.launch {
            launchEvents
                .debounce(1.seconds) // only the last launch source within one second is tracked
                .collect { launchEvent -> trackLaunchEvent(launchEvent) }
        }
        scope.launch {
            appLifecycleState.state
                .filter { it == AppState.FOREGROUND }
                .filter { !coldBootPending.getAndSet(false) }
                .collect { launchEvents.emit(LaunchSource.FROM_TASK_MANAGER) }
        }
    }

    private fun trackLaunchEvent(launchEvent: LaunchSource) {
        val params = buildMap {
            put("source", launchEvent.source)
        }
        ActionHappened(
            "app_launch_source_action",
            params,
        ).also {
            logger.warning {
                "App launched from: ${launchEvent.source}"
            }
            unifiedTracker.track(it)
        }
    }

    override fun handleIntent(intent: Intent?, isColdBoot: Boolean) {
        val isLaunchIntent =
            intent?.categories?.contains(Intent.CATEGORY_LAUNCHER) == true
        // A deep link needs both ACTION_VIEW and non-null data.
        val isDeepLink =
            intent?.action == Intent.ACTION_VIEW &&
                intent.data != null
        coldBootPending.set(isColdBoot || isLaunchIntent || isDeepLink)
        // Started in the caller's thread, so intents handled one after another are emitted in
        // that order.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            val launchEvent =
                when {
                    isLaunchIntent -> LaunchSource.FROM_APP_LAUNCHER
                    isDeepLink -> LaunchSource.FROM_DEEP_LINK
                    isColdBoot -> LaunchSource.FROM_TASK_MANAGER
                    else -> null
                }
            // No match means nothing is emitted and the flag stays false, so the foreground event
            // reports the task manager instead.
            launchEvent?.let { launchEvents.emit(it) }
        }
    }

    private companion object
}

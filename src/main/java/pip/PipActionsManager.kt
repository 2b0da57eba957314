package pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import app.callbacks.ContextCompat
import app.logging.loggerDelegate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import playback2.PlaybackAction2 as PlaybackEvent
import playback3.PlaybackInputData
import player.pip.PipCommand

/**
 * Manages Picture-In-Picture (PiP) actions and their interactions.
 * Implements [PipActionsHandler] to manage and update remote actions for PiP mode.
 *
 * @param context The [Context] used for creating [PendingIntent] and resources.
 * @param buttonMapper Helper class to map player states to [PipControlButton].
 * @param scope The [CoroutineScope] for state management.
 */
internal class PipActionsManager(
    private val context: Context,
    private val buttonMapper: PipModeButtonMapper,
    private val scope: CoroutineScope,
) : PipActionsHandler {
    private val logger by loggerDelegate()

    private var clickListener: ((PlaybackEvent) -> Unit)? = null

    /**
     * Buttons to show; remoteActions is rebuilt whenever this changes.
     */
    private val buttonsState = MutableStateFlow(emptyList<PipControlButton>())

    /**
     * Started lazily in scope, so actions are built only once collected; empty until then.
     */
    override val remoteActions = buttonsState
        .map {
            // Below API 26 createPipAction returns null, so the list stays empty there.
            it.mapNotNull(::createPipAction)
        }
        .stateIn(scope, SharingStarted.Lazily, emptyList())

    // Cache all used intents to properly cancel them when/if needed
    private val pendingIntents = hashMapOf<PipControlButton, PendingIntent>()

    private val registered = AtomicBoolean(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            logger.warning()?.log(null) { "Pip button clicked received from broadcastReceiver" }

            // The intent action identifies the button; unknown or null actions are ignored.
            val action = PipControlButton.entries.firstOrNull {
                actionKey(it) == intent?.action
            }?.action

            if (action != null) {
                clickListener?.invoke(action)
            }
        }
    }

    private fun actionKey(button: PipControlButton): String {
        // Enum class name plus entry name, e.g. "pip.PipControlButton:PLAY", unique per entry and
        // shared by the intent and the filter.
        return "${button::class.java.name}:$button"
    }

    // Creates a new [RemoteAction] by the [button]. Launching [BroadcastReceiver] with registered [android.content.BroadcastReceiver.onReceive] call
    private fun createPipAction(button: PipControlButton): RemoteAction? {
        // Cleanup old pending intent. If exists
        pendingIntents[button]?.run {
            // Cancels this button's previous PendingIntent before a new one is created.
            cancel()
        }
        pendingIntents.remove(button)

        // Creates new action intent
        val intent = Intent(actionKey(button)).setPackage(context.packageName)

        // Create pendingIntent for icon action
        val flags = PendingIntent.FLAG_IMMUTABLE
        // The request code is the ordinal, keeping each button's PendingIntent distinct.
        val pendingIntent = PendingIntent.getBroadcast(context, button.ordinal, intent, flags)
        pendingIntents[button] = pendingIntent

        // Create related remote action
        val remoteAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RemoteAction(
                Icon.createWithResource(context, button.iconResId),
                "",
                "",
                pendingIntent,
            ).also { it.isEnabled = button != PipControlButton.LOADING }
        } else {
            null
        }

        return remoteAction
    }

    // Registers a receiver to redirect all pip actions to work inside the activity where it were created
    private fun registerReceiver() {
        // getAndSet makes repeated apply calls register the receiver at most once.
        val isRegistered = registered.getAndSet(true)
        if (isRegistered.not()) {
            val filter = IntentFilter()

            PipControlButton.entries.forEach {
                val key = actionKey(it)
                filter.addAction(key)
            }

            // Not exported; the PiP window sends this app's own PendingIntents, which still reach it.
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )

            logger.warning()?.log(null) { "Registered successfully" }
        }
    }

    // Removes a receiver.
    private fun unregisterReceiver() {
        // Unregisters only if registered, since unregistering an unknown receiver throws.
        val isRegistered = registered.getAndSet(false)
        if (isRegistered) {
            context.unregisterReceiver(receiver)
            logger.warning()?.log(null) { "Unregistered successfully" }
        }
    }

    override fun applyPipInput(input: PlaybackInputData) {
        if (input.isInPipMode) {
            // Set before registering so the first broadcast already has a target.
            clickListener = { action -> input.dispatch(action) }
            // Buttons come from the lifecycle state here, from the player state in
            // applyPipOverlay.
            buttonsState.update { buttonMapper.mapLifecycleState(input.playerState) }
            registerReceiver()
        } else {
            // Cleared so late broadcasts are dropped.
            clickListener = null
            unregisterReceiver()
        }
    }

    override fun applyPipOverlay(input: PipCommand) {
        if (input.isOverlayVisible) {
            clickListener = { action -> input.dispatch(action) }
            buttonsState.update { buttonMapper.mapPlayerState(input.playbackState) }
            registerReceiver()
        } else {
            clickListener = null
            unregisterReceiver()
        }
    }
}

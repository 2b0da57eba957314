package app.pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.content.ContextCompat
import app.flags.FeatureFlags
import de.ixviren.mobile.ui.playback.R
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The picture-in-picture window's buttons of a player: [pipActionProvider] picks them from the player's UI state
 * (bind), remoteActions() makes the window's actions of them, and a button's click, received while the player is in
 * picture-in-picture mode, is published as the player UI action of that button. NONE shows a disabled button.
 */
abstract class BasePipActionProvider(
    private val context: Context,
    featureFlags: FeatureFlags,
    private val pipActionProvider: PipActionProvider,
) {
    private var actions: List<PipAction> = emptyList()
    private var publish: ((PlayerUiAction) -> Unit)? = null
    private val registered = AtomicBoolean(false)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = PipAction.entries.firstOrNull { actionKey(it) == intent?.action } ?: return
            action.uiAction()?.let { publish?.invoke(it) }
        }
    }

    fun bind(scope: CoroutineScope, uiState: StateFlow<PlayerUiState>, publish: (PlayerUiAction) -> Unit) {
        this.publish = publish
        uiState.onEach { actions = pipActionProvider.getPipActions(it) }.launchIn(scope)
    }

    /** The window's actions for the last state's buttons; none below API 26, which has no remote actions. */
    fun remoteActions(): List<RemoteAction> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) actions.map(::remoteAction) else emptyList()

    /** Clicks are received only while the player is in picture-in-picture mode. */
    fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            if (!registered.getAndSet(true)) {
                val filter = IntentFilter().apply { PipAction.entries.forEach { addAction(actionKey(it)) } }
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        } else if (registered.getAndSet(false)) {
            context.unregisterReceiver(receiver)
        }
    }

    private fun actionKey(action: PipAction): String = "${PipAction::class.java.name}:$action"

    private fun remoteAction(action: PipAction): RemoteAction {
        val intent = Intent(actionKey(action)).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(context, action.ordinal, intent, PendingIntent.FLAG_IMMUTABLE)
        return RemoteAction(Icon.createWithResource(context, action.iconResId()), action.name, action.name, pendingIntent)
            .also { it.isEnabled = action != PipAction.NONE }
    }

    private fun PipAction.iconResId(): Int = when (this) {
        PipAction.REWIND -> R.drawable.ic_control_10_sec_backward
        PipAction.PLAY -> R.drawable.ic_play
        PipAction.PAUSE -> R.drawable.ic_control_pause
        PipAction.FORWARD -> R.drawable.ic_control_10_sec_forward
        PipAction.NONE -> R.drawable.ic_loading
    }

    private fun PipAction.uiAction(): PlayerUiAction? = when (this) {
        PipAction.REWIND -> PlayerUiAction.UserInteraction.Rewind
        PipAction.PLAY -> PlayerUiAction.UserInteraction.ResumePlayback
        PipAction.PAUSE -> PlayerUiAction.UserInteraction.PausePlayback
        PipAction.FORWARD -> PlayerUiAction.UserInteraction.Forward
        PipAction.NONE -> null
    }
}

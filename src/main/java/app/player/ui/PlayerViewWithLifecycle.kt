/*
 * Creates one player view per composition, binds it to the given native player, and reports the
 * view and area size through onAction; when the view leaves composition, it unbinds the player and
 * reports the reference as cleared.
 */
package app.player.ui

import android.util.Size
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import de.ixviren.player.core.models.PlayerUiAction
import nativeplayer.ExoPlayerWrapper
import playerview.PlayerView2

@Composable
fun rememberPlayerViewWithLifecycle(
    nativePlayer: ExoPlayerWrapper,
    playerAreaSize: Size = Size(0, 0),
    onAction: (PlayerUiAction) -> Unit = { },
): View {
    val context = LocalContext.current
    val playerView =
        remember {
            PlayerView2(context).apply {
                player = nativePlayer

                // This runs inside remember, so the reference and size are reported once; later
                // changes to playerAreaSize or nativePlayer are not passed on.
                onAction(PlayerUiAction.StateChange.UpdatePlayerViewReference(this, playerAreaSize))
            }
        }

    DisposableEffect(playerView) {
        onDispose {
            // Detaching the player first keeps the disposed view from holding the player after the
            // reference is cleared.
            playerView.player = null
            onAction(PlayerUiAction.StateChange.ClearPlayerViewReference)
        }
    }

    return playerView
}

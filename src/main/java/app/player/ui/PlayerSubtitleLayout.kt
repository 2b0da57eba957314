/*
 * Shows a player's subtitles in Compose by hosting an Android SubtitleView.
 * rememberSubtitleViewWithLifecycle creates the view once, fills it with the player's current cues
 * and registers a CueListener that keeps it updated. Its DisposableEffect returns a
 * SubtitleDisposable, which clears the cues and removes the listener when the view leaves
 * composition. Player2SubtitleLayout embeds that view and runs the caller's reset block on it at
 * every AndroidView update.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.ui.e
import com.google.android.exoplayer2.ui.f

@Composable
fun Player2SubtitleLayout(
    player: Player,
    modifier: Modifier = Modifier,
    reset: SubtitleView.() -> Unit = {}
) {
    val subtitleView = rememberSubtitleViewWithLifecycle(player)
    // Holding reset in updated state lets the update lambda call the newest block without
    // recreating the view.
    val updateResetBlock = rememberUpdatedState(reset)

    AndroidView(
        factory = { subtitleView },
        modifier,
        update = { _ -> updateResetBlock.value.invoke(subtitleView) }
    )
}

@Composable
fun rememberSubtitleViewWithLifecycle(nativePlayer: Player): SubtitleView {

    val context = LocalContext.current
    val subtitleView = remember {
        SubtitleView(context).apply {
            e()
            f()

            // Filling in the current cues keeps the view from staying empty until the next onCues
            // callback.
            if (nativePlayer.isCommandAvailable(Player.COMMAND_GET_TEXT)) {
                setCues(nativePlayer.currentCues.cues)
            }
        }
    }

    // The listener is registered once, when it is first remembered
    val cueListener = remember {
        CueListener(nativePlayer, subtitleView).also { nativePlayer.addListener(it) }
    }

    // The key is the remembered view, so the effect runs once and is disposed only when this
    // composable leaves composition.
    DisposableEffect(subtitleView) {
        SubtitleDisposable(subtitleView, nativePlayer, cueListener)
    }

    return subtitleView
}

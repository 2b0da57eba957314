/*
 * Disposal result that clears the SubtitleView's cues and detaches its CueListener from the
 * player.
 */
package app.player.ui

import androidx.compose.runtime.DisposableEffectResult
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SubtitleView

internal class SubtitleDisposable(
    private val subtitleView: SubtitleView,
    private val exoPlayer: Player,
    private val listener: CueListener
) : DisposableEffectResult {
    override fun dispose() {
        // Passing null clears the view, so no stale subtitles stay on screen after disposal.
        subtitleView.setCues(null)
        exoPlayer.removeListener(listener)
    }
}

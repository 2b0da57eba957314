/*
 * Player listener that forwards each cue group to a SubtitleView while the player allows text
 * access.
 */
package app.player.ui

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.ui.SubtitleView

internal class CueListener(
    private val exoPlayer: Player,
    private val subtitleView: SubtitleView
) : Player.Listener {
    override fun onCues(cueGroup: CueGroup) {
        // Without COMMAND_GET_TEXT the update is skipped, so the view keeps the cues it already
        // shows.
        if (exoPlayer.isCommandAvailable(Player.COMMAND_GET_TEXT)) {
            subtitleView.setCues(cueGroup.cues)
        }
    }
}

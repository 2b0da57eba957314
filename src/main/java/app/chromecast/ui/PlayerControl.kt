/*
 * Pairs each of the ten player control buttons with the drawable used as its icon, so code holding
 * a PlayerControl reads the icon from iconRes.
 */
package app.chromecast.ui

import androidx.annotation.DrawableRes
import de.ixviren.mobile.ui.R

enum class PlayerControl(
    @DrawableRes val iconRes: Int,
) {
    PLAY(R.drawable.ic_play),
    PAUSE(R.drawable.ic_pause),
    MUTE(R.drawable.ic_volume_mute_28dp),
    UNMUTE(R.drawable.ic_volume_unmute_28dp),
    REWIND(R.drawable.ic_player_rewind_10_sec),
    FAST_FORWARD(R.drawable.ic_player_forward_10_sec),
    NEXT_QUEUE_ITEM(R.drawable.ic_control_next),
    SHOW_QUEUE(R.drawable.ic_episodes),
    CLOSED_CAPTION(R.drawable.ic_audio_subtitle),
    EPG_LIST(R.drawable.ic_epg_menu),
    ;
}

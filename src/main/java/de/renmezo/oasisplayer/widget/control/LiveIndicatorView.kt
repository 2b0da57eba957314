package de.renmezo.oasisplayer.widget.control

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.controls.ControlsState
import app.player.util.formatDurationMillis
import de.renmezo.oasisplayer.R

/**
 * The live controls' live label: "Live" at the live edge, otherwise how far playback is behind it
 * (the timeshift, e.g. "–01:05").
 */
class LiveIndicatorView(context: Context) : AppCompatTextView(context) {
    init {
        setTextColor(Color.WHITE)
        maxLines = 1
    }

    fun bind(state: ControlsState) {
        val timeshift = state.timeshift
        text = if (state.isLiveEdge || timeshift == null) {
            context.getString(R.string.live_indicator)
        } else {
            timeshift.formatDurationMillis()
        }
    }
}

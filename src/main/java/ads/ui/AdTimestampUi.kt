/*
 * Builds the ad timestamp row from the ad playback state: an advertisement label, the remaining
 * time and the ad's position within its roll, each handed to TimestampUi as left, middle and right
 * text.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.controls2.TimestampUi
import app.controls.AdPlaybackState
import de.renmezo.oasisplayer.R
import app.player.util.getNowPlayingContent

@Composable
fun AdTimestampUi(
    state: AdPlaybackState,
    compact: Boolean = false
) {
    var label: String? = stringResource(R.string.advertisement_label)

    // A null duration or position counts as zero, so duration 30 with position 12 gives 18.
    val timeRemaining = (state.duration?.toLong() ?: 0L) - (state.position?.toLong() ?: 0L)
    val remaining = when {
        timeRemaining >= 0 -> {
            val res = if (state.isFullscreen || compact) {
                R.string.ad_remaining_time_long
            } else {
                R.string.ad_remaining_time
            }
            stringResource(res, "$timeRemaining")
        }
        else -> {
            // A negative remaining time hides the label as well
            label = null
            null
        }
    }

    val current = state.adPositionWithinRoll?.toInt()
    val total = state.adRollLength?.toInt()

    // The count appears only when both indices are known, the now-playing content has an ad URL
    // and the roll holds more than one ad.
    val adsCount = when {
        current == null || total == null -> null
        state.getNowPlayingContent()?.adUrl == null -> null
        total == 1 -> null
        else -> stringResource(R.string.ad_count, "$current", "$total")
    }

    TimestampUi(
        leftText = label,
        middleText = remaining,
        rightText = adsCount
    )
}

/*
 * Shows the elapsed position and total duration of the playing content and, outside fullscreen, a
 * title on the right. Nothing is drawn until the state reports both a position and a duration.
 * getDisplayTitle builds the title text from the now-playing content.
 */
package braritix

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.controls.AdPlaybackState
import app.controls2.TimestampUi
import app.player.util.getNowPlayingContent
import de.renmezo.oasisplayer.R

@Composable
@Suppress("FunctionNaming")
internal fun VodTimestampUi(
    modifier: Modifier = Modifier,
    state: AdPlaybackState,
    isFullscreen: Boolean = false
) {

    // toLong truncates, so a position of 61.9 is passed to formatElapsedTime as 61 and displays as
    // 01:01.
    val position = state.position?.toLong()
    val duration = state.duration?.toLong()

    if (position != null && duration != null) {
        TimestampUi(
            modifier = modifier,
            leftText = DateUtils.formatElapsedTime(position),
            middleText = stringResource(
                R.string.seekbar_duration_text,
                DateUtils.formatElapsedTime(duration)),
            rightText = if(!isFullscreen) getDisplayTitle(state) else null
        )
    }
}

fun getDisplayTitle(state: AdPlaybackState) : String{
    val title = StringBuilder()
    // Text is produced only when state.isFullscreen is true; in every other case the result is an
    // empty string.
    if(state.isFullscreen)
        state.getNowPlayingContent()?.let {
            if (it.title != null) {
                // With title "Ep" and subtitle "Pilot" the result is "   Ep - Pilot", while a
                // subtitle alone gives " - Pilot".
                title.append("   " + it.title)
            }
            if (it.subtitle != null) {
                title.append(" - " + it.subtitle)
            }
        }
    return title.toString()
}

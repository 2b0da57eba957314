/*
 * Shows the now-playing title and subtitle from the playback state inside a column that cannot
 * take focus. The content comes from getNowPlayingContent, and nothing is shown when that returns
 * null. Title and subtitle are each passed on only when non-null, both left-aligned and limited to
 * one line, with the title bold and above the subtitle.
 */
package app.tv.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.popup.t9_2
import app.popup.y2_2
import app.controls.AdPlaybackState
import app.player.util.getNowPlayingContent

@Composable
internal fun NowPlayingTvUi(
    controlsState: AdPlaybackState
) {
    // Disabling focusable keeps this text column from taking focus itself.
    Column(
        modifier = Modifier.focusable(
            enabled = false
        )
    ) {
        controlsState.getNowPlayingContent()?.let { nowPlayingContent ->
            nowPlayingContent.title?.let { title ->
                t9_2.m(
                    title,
                    color = y2_2.a().L(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = y2_2.e().A()
                )
            }
            // Same color, alignment and one-line limit as the title, but no bold weight and a
            // different style.
            nowPlayingContent.subtitle?.let { channelName ->
                t9_2.m(
                    channelName,
                    color = y2_2.a().L(),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = y2_2.e().c()
                )
            }
        }
    }
}

/*
 * Renders the title and subtitle of the cast media as two stacked Text lines, laid out according
 * to PlaybackLayout. FULL centres both lines, lets each wrap to two lines and spaces them 10 dp
 * apart. COMPACT aligns them to the start, limits each to one line and spaces them 4 dp apart.
 */
package app.chromecast.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.text.UiText
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent

data class ChromecastMediaTitles(
    val layoutMode: PlaybackLayout,
    val title: UiText,
    val subtitle: UiText,
) : ComposableContent {

    /**
     * Content is an expression body over when, so each branch's Column is the result, and every
     * PlaybackLayout value must be handled for the code to compile.
     */
    @Composable
    override fun Content(modifier: Modifier) = when (layoutMode) {
        PlaybackLayout.FULL -> Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = title.text(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileTypography.styles().primary(),
            )
            // In FULL the subtitle takes its style from alternativeStyles, whereas COMPACT uses
            // the regular styles for both lines.
            Text(
                text = subtitle.text(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MobileTypography.alternativeStyles().secondary(),
            )
        }
        PlaybackLayout.COMPACT -> Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With maxLines set to 1, a long title ends in an ellipsis instead of wrapping, so the
            // compact block never grows past two lines of text.
            Text(
                text = title.text(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.styles().primary(),
            )
            Text(
                text = subtitle.text(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MobileTypography.styles().secondary(),
            )
        }
    }
}

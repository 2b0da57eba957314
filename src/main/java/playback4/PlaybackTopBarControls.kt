/*
 * Lays out the player's top bar as one row spaced by the small spacing: the volume button with its
 * caption, then the optional cast button, fullscreen, and the optional pip button. Passing null
 * for cast or pip leaves that button out.
 */
package playback4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import app.theme.MobileSpacings
import app.theme.MobileTypography
import uitext.UiText

data class PlaybackTopBarControls(
    private val volumeButton: PlaybackControlButton,
    private val volumeButtonLabel: UiText,
    private val googleCastButton: MobileMediaRouteButton?,
    private val fullscreenButton: PlaybackControlButton,
    private val pipButton: PlaybackControlButton?
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small)
        ) {

            // The whole volume group, caption included, is clickable and runs the volume button's
            // own onClick, so tapping the caption triggers the same action.
            Row(
                Modifier.clickable(onClick = volumeButton.onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                volumeButton.Content()
                // Shifted back by one spacing so the text sits next to the volume icon
                Text(
                    modifier = Modifier.offset(x = -MobileSpacings.small),
                    text = volumeButtonLabel.text(),
                    style = MobileTypography.caption2.book
                )
            }

            // A null cast button takes no slot, so fullscreen and pip shift left without an empty
            // gap.
            googleCastButton?.Content()

            fullscreenButton.Content()

            pipButton?.Content()
        }
    }
}

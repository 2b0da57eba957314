/*
 * Lays out playback controls in one horizontal row: the left buttons in list order, then the main
 * control, then the right buttons. All are vertically centred with small, even spacing.
 */
package playback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import app.theme.MobileSpacings
import kotlinx.collections.immutable.ImmutableList

public data class PlaybackControlsRow(
    public val leftButtons: ImmutableList<PlaybackControlButton>,
    public val mainControl: MainPlaybackControl,
    public val rightButtons: ImmutableList<PlaybackControlButton>,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // Only the row receives the caller's modifier; each child's Content is called with no
        // modifier argument.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (button in leftButtons) {
                button.Content()
            }
            // The main control sits between the two lists, so its horizontal position shifts with
            // the number of left buttons.
            mainControl.Content()
            for (button in rightButtons) {
                button.Content()
            }
        }
    }
}

/*
 * Holds layout values for the favorites teaser. Its modifier sizes the teaser by device type and
 * orientation and tags it for tests.
 */
package app.discovery.channels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.orientation.isPhone
import app.orientation.isPortrait
import de.ixviren.foundation.ui.testTag

object ChannelBlockSpecs {

    val favoritesTeaserModifier: Modifier
        @Composable get() = Modifier
            .composed {
                // Phones and portrait layouts stretch the teaser, other layouts use a fixed width
                if (isPhone || isPortrait) Modifier.fillMaxWidth() else Modifier.width(389.dp)
            }
            .height(
                if (isPhone) 80.dp
                else ChannelCardSpecs.cardHeight
            )
            .testTag(ChannelFocusTarget.FAVORITES_TEASER)
}

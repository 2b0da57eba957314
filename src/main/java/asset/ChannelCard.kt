/*
 * Draws a clickable, square channel card. Its width comes from ChannelCardSpecs. A caller-supplied
 * background sits underneath a centred logo whose height is capped.
 */
package asset

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.widget.MobileCard
import app.theme.MobileSpacings

@Composable
internal fun ChannelCard(
    modifier: Modifier,
    backgroundContent: @Composable BoxScope.() -> Unit,
    logoContent: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, then the spec width, then aspectRatio(1f), which sets the
    // height equal to that width.
    MobileCard(
        modifier =
            modifier
                .width(ChannelCardSpecs.cardWidth)
                .aspectRatio(ratio = 1f)
                .testTag(CardRoot.ROOT),
        onClick = onClick,
        contentAlignment = Alignment.Center,
    ) {
        // Composed before the logo so it is drawn beneath it; aligned top-start rather than at the
        // card's centre.
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) { backgroundContent() }
        // Padding keeps the logo off the side edges, and heightIn caps it at 36dp without forcing
        // smaller logos larger.
        val logoModifier =
            Modifier.padding(horizontal = MobileSpacings.horizontalPadding)
                .heightIn(max = 36.dp)
        Box(
            modifier = logoModifier,
            contentAlignment = Alignment.Center,
        ) {
            logoContent()
        }
    }
}

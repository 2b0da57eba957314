/*
 * Draws a plan label as a pill-shaped badge of fixed height with the text centred inside. Any
 * modifier from the caller is applied before the badge's own background, height and padding.
 */
package alsalor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent
import ui.alsalor.AlsalorUiSpecs
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import app.theme.primary

/**
 * A suggested [ComposableContent.Content] to display a plan card badge.
 */
data class PlanBadge(private val label: String) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The background comes before the padding in the chain, so the coloured pill also covers
        // the horizontal padding around the label. The height is fixed, so the badge has the same
        // height whatever the label is.
        Box(
            modifier = modifier
                .background(ColorPalette.badgeBackground, MobileShapes.circle)
                .height(AlsalorUiSpecs.badgeHeight)
                .padding(horizontal = MobileSpacings.medium),
            contentAlignment = Alignment.Center,
        ) {
            // The badge colour set here overrides whatever colour the typography style carries.
            Text(
                text = label,
                color = ColorPalette.badgeContent,
                style = MobileTypography.subhead.primary,
            )
        }
    }
}

/*
 * Draws the product placement marking as one vertically centred row whose items are spaced by the
 * small spacing. The logo shows only when a source is set, and both texts show only when
 * isProductPlacement is true. With false, at most the logo shows, and with a null
 * productPlacementText only the fixed notice string does.
 */
package playback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.playback.R
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText

/**
 * The player's product placement marking: the brand's logo (a web image, or the stored file of a
 * download) and, for content with product placement, the notice with the brand's name.
 */
data class AdLayout(
    val logoImageSource: AvatarImage?,
    val isProductPlacement: Boolean,
    val productPlacementText: UiText?,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier goes to the row, so its size and placement are set outside.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(MobileSpacings.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            logoImageSource?.let { MobileImage(model = it, modifier = Modifier.height(24.dp)) }
            if (isProductPlacement) {
                Text(text = stringResource(R.string.product_placement), color = ColorPalette.primaryText, style = MobileTypography.footnote.book)
                // The brand text follows the notice in the bold footnote style, where the notice
                // uses the book style.
                productPlacementText?.let { Text(text = it.text(), color = ColorPalette.primaryText, style = MobileTypography.footnote.bold) }
            }
        }
    }
}

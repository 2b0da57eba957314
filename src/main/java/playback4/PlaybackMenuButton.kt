/*
 * Renders a bordered menu button with a fixed height, showing an icon followed by a text label and
 * running the supplied action on click. The outer box takes the caller's modifier and draws the
 * outline. The inner button carries the optional test identifier and the colours.
 */
package playback4

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.withTestIdentifier
import de.ixviren.mobile.ui.widget.HorizontalSpacer
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography
import text.UiText

public data class PlaybackMenuButton(
    public val iconResId: Int,
    public val label: UiText,
    public val tabId: Enum<*>?,
    public val action: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The border is drawn on the wrapping Box using the button's own shape, so the outline
        // follows the button's corners; it is chained after the caller's modifier.
        Box(modifier = modifier.border(1.dp, ColorPalette.foreground, MobileShapes.button)) {
            Button(
                onClick = action,
                modifier = Modifier
                    .then(if (tabId != null) Modifier.withTestIdentifier(tabId) else Modifier)
                    .height(44.dp),
                shape = MobileShapes.button,
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.background,
                    contentColor = ColorPalette.foreground,
                ),
                contentPadding = PaddingValues(MobileSpacings.small),
            ) {
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = label.text(),
                    modifier = Modifier.size(24.dp),
                )
                // A small spacer separates the 24 dp icon from the bold footnote label.
                HorizontalSpacer(MobileSpacings.small)
                Text(text = label.text(), style = MobileTypography.footnote.bold)
            }
        }
    }
}

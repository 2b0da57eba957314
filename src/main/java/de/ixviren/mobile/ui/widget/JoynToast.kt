/*
 * Draws a clickable toast: an optional icon and up to three lines of bold text on a rounded,
 * coloured background. It sits centred in a full-width box inset from the system bars. The parts
 * come from the icon id, message and click handler passed to the data class.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import app.orientation.isPhone
import app.orientation.isPortrait
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings
import app.theme.MobileTypography

data class JoynToast(
    private val icon: Int?,
    private val message: UiText,
    private val onClick: () -> Unit,
) : ComposableContent {
    @Composable
    override fun Content(modifier: Modifier) {
        // The outer box stretches across the screen inside the system-bar insets, with triple
        // spacing on every side, so the toast never meets a screen edge or bar.
        Box(
            modifier = modifier
                .systemBarsPadding()
                .fillMaxWidth()
                .padding(MobileSpacings.triple),
            contentAlignment = Alignment.Center,
        ) {
            // Modifier order matters. clickable comes before width, background and padding, so
            // taps land anywhere on the row, padding included. background comes before padding, so
            // the coloured shape encloses the inner spacing.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable(onClick = onClick)
                    .then(
                        // If it is a phone in portrait, we fill the entire horizontal space
                        if (isPhone && isPortrait) Modifier.fillMaxWidth() else Modifier.width(384.dp)
                    )
                    .background(color = ColorPalette.toastBackground, shape = MobileShapes.extraSmall)
                    .padding(horizontal = MobileSpacings.double)
                    .padding(vertical = MobileSpacings.single),
                horizontalArrangement = Arrangement.spacedBy(space = MobileSpacings.single),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Nothing is drawn when icon is null. With a null contentDescription the icon is
                // decorative, so accessibility services read only the text.
                icon?.let { resourceId ->
                    Icon(
                        painter = painterResource(id = resourceId),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp)
                    )
                }
                // Text longer than three lines ends in an ellipsis. The tag lets UI tests find the
                // message.
                Text(
                    text = message.text(),
                    modifier = Modifier
                        .testTag(ToastStyle.TOAST_TEXT),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MobileTypography.footnote.bold,
                )
            }
        }
    }
}

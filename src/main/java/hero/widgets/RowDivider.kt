/*
 * Defines the dividers RowWithDivider can draw between items; the only one, Dot, shows a string
 * resource as regular body text in the palette's text color.
 */
package hero.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.hero.R

sealed interface RowDivider : ComposableContent {
    data object Dot : RowDivider {
        @Composable
        override fun Content(modifier: Modifier) {
            // Trimming removes surrounding whitespace, so the dot adds no spacing of its own.
            val dot = stringResource(R.string.dot_divider_no_space).trim()
            Text(
                text = dot,
                color = ColorPalette.textColor(),
                style = MobileTypography.body.regular,
            )
        }
    }
}

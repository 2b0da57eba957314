/*
 * Renders a benefit entry as a card from two pieces of text, a title and a description. The
 * supplied modifier is applied to a surface-coloured box. Inside it, a padded column shows a crown
 * icon beside the title, then the description beneath after a half spacing. Both texts are
 * resolved through UiText.text() during composition.
 */
package benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.settings.R
import de.ixviren.mobile.ui.widget.HorizontalSpacer
import de.ixviren.mobile.ui.widget.VerticalSpacer
import text.UiText

/**
 * Being a data class, two instances are equal when their title and description are equal.
 */
data class BenefitUiModel(
    val title: UiText,
    val description: UiText
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // The caller's modifier comes first and the surface background follows, so any size or
        // padding the caller sets also bounds the coloured area.
        Box(
            modifier = modifier.background(ColorPalette.surface),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding is applied inside the background, so the surface colour reaches the box
            // edges while the text is inset.
            Column(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = MobileSpacings.horizontal,
                    vertical = MobileSpacings.vertical
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it and read only the title.
                    Icon(
                        painter = painterResource(R.drawable.ic_crown),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    HorizontalSpacer(MobileSpacings.iconSpacing)
                    // weight(1f) gives the title all width left after the 24dp icon and spacer, so
                    // a long title wraps instead of pushing past the row.
                    Text(
                        text = title.text(),
                        modifier = Modifier.weight(1f),
                        color = ColorPalette.onSurface,
                        style = MobileTypography.title3.regular
                    )
                }
                VerticalSpacer(MobileSpacings.half)
                // The description spans the full column width below the title row, so it starts
                // under the icon rather than under the title text.
                Text(
                    text = description.text(),
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.onSurface,
                    style = MobileTypography.body.regular
                )
            }
        }
    }
}

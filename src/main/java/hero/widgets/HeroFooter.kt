/*
 * Building blocks for a footer row: a small remote icon, a dot separator and a text item, each
 * drawn in the primary text color. The icon and the text are tagged with FooterElement values for
 * tests. Each takes its accessibility label from the title or description passed in.
 */
package hero.widgets

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.MobileTypography
import coil3.compose.SubcomposeAsyncImage
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.hero.R

@Composable
fun FooterImage(
    sourceUrl: String,
    title: String,
) {
    // On a load failure, the error slot draws nothing, so the icon simply disappears from the
    // footer. The outer description is null because the Icon carries the title.
    SubcomposeAsyncImage(
        model = sourceUrl,
        contentDescription = null,
        success = {
            Icon(
                painter = painter,
                contentDescription = title,
                modifier = Modifier
                    .height(10.dp)
                    .withTestTag(FooterElement.ICON)
                    .withContentDescription(title),
                tint = ColorPalette.textPrimary,
            )
        },
        error = {},
    )
}

@Composable
fun FooterSeparator() {
    // trim strips any whitespace around the divider string from the resource.
    Text(
        text = stringResource(R.string.dot_divider_no_space).trim(),
        modifier = Modifier,
        color = ColorPalette.textPrimary,
        style = MobileTypography.footnote.bold,
    )
}

@Composable
fun FooterText(
    text: String,
    contentDescription: String? = "",
) {
    // A null contentDescription becomes an empty string through orEmpty.
    Text(
        text = text,
        modifier = Modifier
            .withTestTag(FooterElement.TEXT).withContentDescription(contentDescription.orEmpty()),
        color = ColorPalette.textPrimary,
        style = MobileTypography.footnote.bold,
    )
}

/*
 * Renders a short single-line text label on a colored background. The caller's modifier gets the
 * text as its content description and the shaped background, and MobileTagContainer then wraps a
 * Text styled with the shared widget padding and a bold caption.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withId
import app.theme.ColorPalette
import app.theme.MobileTypography

@Composable
fun MarkingTag(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color = ColorPalette.textPrimary
) {
    MobileTagContainer(
        modifier
            .withContentDescription(text)
            .background(containerColor, WidgetDefaults.shape)
    ) {
        Text(
            modifier = Modifier
                .padding(WidgetDefaults.padding)
                .wrapContentHeight(Alignment.CenterVertically)
                .withId(ContentLabel.MARKING_TEXT),
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = MobileTypography.caption2.bold
        )
    }
}

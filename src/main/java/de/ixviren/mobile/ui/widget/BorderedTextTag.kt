/*
 * Draws a one-line, centred text label inside a stroked border, with the text and the border in
 * the same colour. The border is chained after the caller's modifier before it goes to
 * MobileTagContainer, so the caller's modifiers come first.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.ColorPalette
import app.theme.MobileTypography

@Composable
fun BorderedTextTag(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.white,
) {
    // The padding sits between the border and the text. maxLines = 1 keeps the tag one line tall,
    // so long text is cut off instead of wrapping.
    MobileTagContainer(
        modifier = modifier.border(BorderStroke(WidgetDefaults.thickness, color), WidgetDefaults.shape),
        content = {
            Text(
                modifier = Modifier
                    .padding(WidgetDefaults.padding)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = text,
                color = color,
                style = MobileTypography.footnote.book,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    )
}

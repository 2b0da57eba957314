/*
 * Chooses the typography set by device type and builds the two kinds of text style that every
 * group is made of. bookTextStyle and boldTextStyle each wrap a single bundled font resource in a
 * FontFamily. Each one sets an explicit weight, 400 or 700, equal to the weight that font is
 * declared with.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import app.orientation.isPhone
import de.ixviren.mobile.ui.theme.R

internal val CurrentTextStyles: TypographyStyles
    @Composable get() =
        if (isPhone) {
            DefaultTextStyles
        } else {
            DelegatingTextStyles
        }

internal fun bookTextStyle(
    fontSize: TextUnit,
    lineHeight: TextUnit,
): TextStyle {
    // A new FontFamily is built on every call. DefaultTextStyles calls these functions only while
    // it initializes, once per group.
    val bookFontFamily =
        FontFamily(
            Font(
                resId = R.font.campton_book,
                weight = FontWeight.Normal
            )
        )
    return TextStyle(
        fontSize = fontSize,
        fontWeight = FontWeight(400),
        fontFamily = bookFontFamily,
        lineHeight = lineHeight
    )
}

internal fun boldTextStyle(
    fontSize: TextUnit,
    lineHeight: TextUnit,
): TextStyle {
    // Built the same way as the book family, but around the bold resource.
    val boldFontFamily =
        FontFamily(
            Font(
                resId = R.font.campton_bold,
                weight = FontWeight.Bold
            )
        )

    return TextStyle(
        fontSize = fontSize,
        fontWeight = FontWeight(700),
        fontFamily = boldFontFamily,
        lineHeight = lineHeight,
    )
}

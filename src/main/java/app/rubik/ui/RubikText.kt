/*
 * Renders text styled from a LabelToken, which gives opacity, colour, size, font style, font
 * family, letter spacing, line height and decoration. The caller may override colour, alignment
 * and line count, and overflow always ends in an ellipsis.
 */
package app.rubik.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import de.ixviren.interactivity.rubik.tokens.LabelToken

@Composable
fun RubikText(
    modifier: Modifier = Modifier,
    text: String,
    token: LabelToken,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    color: Color? = null
) {
    // Opacity applies as an alpha on the whole Text and defaults to 1, fully opaque.
    val modifier2 = modifier.alpha(token.opacity ?: 1f)
    // A caller colour wins over the token colour.
    val color2 = color ?: Color(token.color)
    val context = LocalContext.current
    val fontFamily = token.getUiFont(context)
    // Missing spacing or line height stay Unspecified, so Text falls back to its ambient style for
    // them.
    val letterSpacing = token.letterSpacing?.sp ?: TextUnit.Unspecified
    val lineHeight = token.lineHeight?.sp ?: TextUnit.Unspecified

    val textStyle = TextStyle(
        color = color2,
        fontSize = token.fontSize.sp,
        fontStyle = token.getFontStyle(),
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        lineHeight = lineHeight,
        textDecoration = TextDecoration(token.textDecoration)
    )

    Text(
        text = text,
        modifier = modifier2,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = textStyle
    )
}

/**
 * Maps the token's decoration string to a TextDecoration; only "underline" and "line-through" are
 * recognised, and null or any other value gives none.
 */
private fun TextDecoration(textUnderlineType: String?): TextDecoration {
    return when (textUnderlineType) {
        "underline" -> TextDecoration.Underline
        "line-through" -> TextDecoration.LineThrough
        else -> TextDecoration.None
    }
}

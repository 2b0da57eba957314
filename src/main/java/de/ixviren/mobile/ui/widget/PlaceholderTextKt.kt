/*
 * Each TypographySize maps to one theme text style through a private extension. Title draws plain
 * text in the primary text colour, and ParagraphText resolves its UiText in the secondary colour.
 * The two spacers add fixed vertical gaps.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.MobileTypography
import text.UiText

/** The text sizes of the placeholder block header. */
enum class TypographySize { SMALL_S, HEADER_S, REGULAR_S }

/**
 * The when lists every entry with no else branch, so adding a TypographySize stops compilation
 * until the new entry gets a style here.
 */
private val TypographySize.style: TextStyle
    @Composable get() = when (this) {
        TypographySize.SMALL_S -> MobileTypography.footnote.bold
        TypographySize.HEADER_S -> MobileTypography.title3.bold
        TypographySize.REGULAR_S -> MobileTypography.body.book
    }

@Composable
fun Title(text: String, size: TypographySize) {
    Text(text = text, style = size.style, color = app.theme.ColorPalette.textPrimary)
}

@Composable
fun ParagraphText(text: UiText, size: TypographySize) {
    Text(text = text.text(), style = size.style, color = app.theme.ColorPalette.textSecondary)
}

@Composable
fun Spacer16() = Spacer(Modifier.height(16.dp))

@Composable
fun Spacer8() = Spacer(Modifier.height(8.dp))

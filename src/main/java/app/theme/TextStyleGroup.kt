package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Holds the regular and bold variants of one text style.
 */
data class TextStyleGroup(
    val book: TextStyle,
    val bold: TextStyle,
)

package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Holds the regular and bold variants of one text style.
 */
data class TextStyleGroup(
    val book: TextStyle,
    val bold: TextStyle,
) {
    /**
     * The regular weight is the book variant.
     */
    val regular: TextStyle get() = book

    /**
     * The small, title and subtitle styles of a group are its book or bold variants.
     */
    val small: TextStyle get() = book
    val titleStyle: TextStyle get() = bold
    val subtitleStyle: TextStyle get() = book
}

package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * The roles the screens ask of a group (`MobileTypography.headline.primary`, `body.secondary`): the
 * primary text takes the bold variant, the secondary text the book variant.
 */
val TextStyleGroup.primary: TextStyle get() = bold
val TextStyleGroup.secondary: TextStyle get() = book

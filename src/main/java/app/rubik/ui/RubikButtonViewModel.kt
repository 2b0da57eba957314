/*
 * Immutable data for a button: optional text and icon, the icon's side, and an optional click
 * handler.
 */
package app.rubik.ui

import app.rubik.icon.ButtonIcon
import theme.IconPosition

data class RubikButtonViewModel(
    val text: String?,
    val icon: ButtonIcon?,
    val mode: IconPosition = IconPosition.LeftIcon,
    val action: (() -> Unit)? = null
)

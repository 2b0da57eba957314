/*
 * Lists button kinds; only ICON_BUTTON is defined.
 */
package de.ixviren.mobile.ui.widget

internal enum class ButtonKind {
    ICON_BUTTON
}

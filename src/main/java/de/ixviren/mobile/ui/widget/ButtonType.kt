/*
 * Enumerates the two button kinds, icon and text, as plain constants.
 */
package de.ixviren.mobile.ui.widget

enum class ButtonType {
    ICON_BUTTON,
    TEXT_BUTTON
}

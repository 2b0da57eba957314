/*
 * Names the six parts a dialog can hold, including three buttons.
 */
package de.ixviren.mobile.ui.widget

enum class DialogSlot {
    ICON,
    TITLE,
    DESCRIPTION,
    ERROR_PRIMARY_BUTTON,
    ERROR_SECONDARY_BUTTON,
    CLOSE_BUTTON,
}

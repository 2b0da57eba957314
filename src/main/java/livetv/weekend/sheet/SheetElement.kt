/*
 * Enumerates identifiers for the sheet's elements, including a NONE entry.
 */
package livetv.weekend.sheet

enum class SheetElement {
    ROOT,
    PLAY_BUTTON,
    REMINDER_BUTTON,
    REMINDER_SELECTED_ICON,
    REMINDER_UNSELECTED_ICON,
    LINK,
    NONE
}

/*
 * Three tag constants: a root and the on and off reminder icon button states.
 */
package genres

internal enum class ComponentTag {
    ROOT,
    REMINDER_ICON_BUTTON_ON,
    REMINDER_ICON_BUTTON_OFF,
}

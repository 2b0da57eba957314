/*
 * Enumerates toolbar item roles; Label passes TOOLBAR_TITLE to addSemantics.
 */
package de.ixviren.mobile.ui.widget

enum class ToolbarItemType {
    TOOLBAR_ICON,
    TOOLBAR_TITLE,
    NAV_ACTION,
    ACTION,
    DEBUG_MENU_ICON,
    DEBUG_MENU
}

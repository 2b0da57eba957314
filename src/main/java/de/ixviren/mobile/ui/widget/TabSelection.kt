/*
 * Tells a selected tab apart from an unselected one.
 */
package de.ixviren.mobile.ui.widget

enum class TabSelection {
    SELECTED_TAB,
    UNSELECTED_TAB,
}

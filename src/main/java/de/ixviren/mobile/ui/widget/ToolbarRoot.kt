/*
 * Declares a toolbar root enumeration with a single constant.
 */
package de.ixviren.mobile.ui.widget

enum class ToolbarRoot {
    ROOT,
}

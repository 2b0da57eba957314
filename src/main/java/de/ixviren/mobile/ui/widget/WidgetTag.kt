/*
 * Tag values for widgets; LazyBlocksColumn marks its column with ROOT.
 */
package de.ixviren.mobile.ui.widget

enum class WidgetTag {
    ROOT,
}

package de.ixviren.mobile.ui.widget

/** The toolbar's navigation buttons under this name; the type is [NavAction]. */
typealias ToolbarButtonType = NavAction

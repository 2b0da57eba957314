package de.ixviren.mobile.ui.widget

/** The toolbar's navigation icon under the name its callers import; the type is [NavAction]. */
typealias ToolbarAction = NavAction

/** What the toolbar shows in its middle. */
sealed class ToolbarState {
    /** The [title] as text. */
    data class Title(val title: String) : ToolbarState()
}

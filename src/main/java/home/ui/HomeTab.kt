/*
 * Adapts one feed tab to the MobileTab widget contract by exposing its selected flag and its
 * String-taking click callback.
 */
package home.ui

import app.feed.tabs.FeedTab
import text.UiText
import de.ixviren.mobile.ui.widget.MobileTab

data class HomeTab(
    override val title: UiText,
    val selected: Boolean,
    val onClick: (String) -> Unit,
    val config: FeedTab
) : MobileTab {
    override val isSelected: Boolean
        get() = selected

    override val onTabClick: (String) -> Unit
        get() = onClick
}

/*
 * Lists the home feed tabs; list order defines every tab index.
 */
package home.ui

import app.feed.tabs.FeedTab

class TabConfigsProvider {
    fun tabConfigs(): List<FeedTab> = listOf(
        FeedTab.NewAndPopular,
        FeedTab.ForYou,
    )

}

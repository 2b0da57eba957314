/*
 * Models the feed's three tabs as singleton objects, each supplying its own path and display
 * label.
 */
package app.feed.tabs

import app.error2.ScreenName
import app.navigation.EditorialConfig

/**
 * Sealed, so an exhaustive when over a FeedTab needs only these three cases and no else branch.
 */
sealed interface FeedTab : EditorialConfig {
    data object ForYou : FeedTab {
        override val path: String = "/fuer-dich"
        override val label: String = "For You"
    }

    data object NewAndPopular : FeedTab {
        override val path: String = "/neu-beliebt"
        override val label: String = "New and Popular"
    }

    data object Upcoming : FeedTab {
        override val path: String = "/bald-verfuegbar"
        override val label: String = "Upcoming"
    }

    // Every tab shares the same route.
    override val route: String
        get() = ScreenName.home.value
}

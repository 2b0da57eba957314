package app.search.cards

/** Events the search result list reacts to. */
sealed interface SearchEvent {
    /** Reloads the results from the first page. */
    data object Refresh : SearchEvent

    /** The network is back: loads that failed while offline are tried again. */
    data object OnNetworkStateChanged : SearchEvent
}

package viewstate

import epg.model.Lane

/** The editorial layout of a page: its path and its lanes, in the order they are shown. */
data class EditorialLayout(
    val path: String,
    val lanes: List<Lane>,
)

/** What an editorial screen shows. */
sealed interface EditorialViewState {
    /** First load, nothing to show yet. */
    data object InitialLoading : EditorialViewState

    /** A reload with placeholder lanes shown. */
    data object SkeletonLoading : EditorialViewState

    /** The lanes' items (what each lane view shows), and whether they come from the cache rather than a fresh load. */
    data class Content(val items: List<Any>, val isCached: Boolean) : EditorialViewState

    data class LayoutError(val error: Throwable) : EditorialViewState

    data class VerificationError(val error: Throwable) : EditorialViewState

    /** A verification error that the user can resolve at the registration wall. */
    data class VerificationRegWallError(val error: Throwable) : EditorialViewState
}

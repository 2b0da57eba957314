package grid

/**
 * A separate type from GridAction, so BraroRa<GridAction> cannot carry it.
 */
sealed interface GridRetryAction {

    data object Retry : GridRetryAction
}

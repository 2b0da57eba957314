package app.eltenia

/**
 * Once Hidden, destination changes and updateState keep it; only request updates or an
 * initialization error leave it.
 */
sealed class ElteNiaState {
    /**
     * Sticky teaser is not visible
     */
    object Hidden : ElteNiaState()

    /**
     * The teaser is visible and the bottom sheet is interactive
     */
    object Shown : ElteNiaState()

    /**
     * Carries the latest state of the user's request
     */
    data class UserRequestState(val userRequestState: app.dalradex.requests.UserRequestState) : ElteNiaState()

    /**
     * Default state, used when the teaser is not interactive
     */
    object Idle : ElteNiaState()
}

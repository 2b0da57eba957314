package app.auth.flow

/**
 * Generic result that can occur during the registration/login flow.
 */
sealed interface FlowResult {
    /**
     * The flow was anticipated and successfully completed.
     */
    data object Success : FlowResult

    /**
     * The flow was interrupted/canceled prematurely by the user.
     */
    data object Dismissed : FlowResult
}
